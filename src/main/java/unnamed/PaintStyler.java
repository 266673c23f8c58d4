/*
 * Serves two roles chosen by constructor: wrapping an Android Paint, or answering lookups over a
 * ContainerNode tree. In the Paint role, setters map small integer codes to Paint enums, blend
 * modes and filters, caching the last blend mode and the wrapper objects, and getters map caps and
 * joins back to codes. In the container role the shader field holds the node's child NodeList. The
 * find and merge methods walk children, nested containers and the parent chain, passing the asking
 * node along as caller so a search never turns back into the node it came from.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaintStyler
{
   public final Object target;
   /**
    * Holds the last Shader in the Paint role but the child NodeList in the container role, which
    * is how findByName and findByIndexFrom read it.
    */
   public Object shader;
   public int blendMode;
   public Object colorFilter;
   public Object pathEffect;

   public PaintStyler(Paint target) {
      this.target = target;
      // Starts at code 3, so a first setBlendMode(3) returns early and leaves the Paint's own
      // blend mode untouched.
      this.blendMode = 3;
   }
   
   public PaintStyler(ContainerNode target) {
      this.target = target;
      this.shader = new NodeList(0);
   }
   
   public ItemEntry findByIndex(int i) {
      // Shallow search with no fallback: the child at i here, else the same index tried up the
      // parent chain without descending into siblings.
      return this.findByIndexFrom(i, (ContainerNode)this.target, null, false);
   }

   // Looks up a child by name; when deep, continues in the parent's styler.
   public ItemEntry findByName(String name, boolean deep) {
      // Children are tried in iteration order, matched either by name or by the entry's own
      // matchesName returning non-null; the first hit wins.
      NodeList children = (NodeList)this.shader;
      Iterator iterator = ((IterableSequence)SequenceBuilders.asSequence(new IndexedLambda(3, children))).iterator();
      while (iterator.hasNext()) {
         ItemEntry child = (ItemEntry)iterator.next();
         if ((StringMatchUtils.matches((String)child.entry.name, name, false) || child.entry.matchesName(name) != null)) {
            return child;
         }
      }
   
      ContainerNode parent = ((ContainerNode)this.target).parent;

      // A miss climbs to the parent only when deep is set and the name is not blank, and deep
      // stays set, so one call can search every ancestor up to the root.
      return (deep && parent != null && !TextChecks.isBlank(name)) 
         ? parent.styler.findByName(name, true) 
         : null;
   }

   // Checks this node's children, then (when deep) nested containers, then the parent chain.
   public ItemEntry findByIndexFrom(int i, ItemEntry caller, ItemEntry fallback, boolean deep) {
      ContainerNode pool      = (ContainerNode)this.target;
      NodeList      children  = (NodeList)this.shader;
      ItemEntry     candidate = (ItemEntry)children.get(i);

      // With a fallback, the slot's entry counts only if it equals the fallback and shares its
      // parent; otherwise it is dropped and the search goes on.
      if (fallback != null) {
         if (Equality.equal(candidate, fallback) && Equality.equal(candidate.parent, fallback.parent)) {
            return candidate;
         }
         candidate = null;
      } else if (candidate != null) {
         return candidate;
      }

      // Descends into nested containers other than caller, passing this node as caller so the
      // child's parent climb stops here instead of coming back; the first hit ends the loop.
      if (deep) {
         Iterator iterator = ((IterableSequence)SequenceBuilders.asSequence(new IndexedLambda(3, children))).iterator();
         while (iterator.hasNext()) {
            ItemEntry bgChild = (ItemEntry)iterator.next();
            if ((bgChild instanceof ContainerNode && !bgChild.equals(caller))) {
              if ((candidate = ((ContainerNode)bgChild).styler.findByIndexFrom(i, pool, fallback, true)) != null) {
                break;
              }
            }
         }
      }

      ContainerNode parent = pool.parent;
      // Climbs only while nothing was found and the parent is not the caller, passing this node as
      // caller so the parent skips it when descending. For example, a deep miss at a leaf
      // container climbs to its parent, which checks its other child containers but not that leaf.
      return (candidate == null && parent != null && !parent.equals(caller)) 
         ? parent.styler.findByIndexFrom(i, pool, fallback, deep) 
         : candidate;
   }
   
   public int getStrokeCapIndex() {
      Paint.Cap cap = ((Paint)this.target).getStrokeCap();
      // ROUND gives 1, SQUARE gives 2, and BUTT or null gives 0; these are the same codes
      // setStrokeCap2 accepts.
      if (cap != null) {
         switch (cap) {
            case ROUND:
               return 1;
            case SQUARE:
               return 2;
            default:
               return 0;
         }
      }
   
      return 0;
   }

   public int getStrokeJoinIndex() {
      Paint.Join join = ((Paint)this.target).getStrokeJoin();
      if (join != null) {
         // Codes come from the PaintEnumMap ordinal table; a null join or an unmapped entry yields
         // 0.
         switch (PaintEnumMap.$SwitchMap$android$graphics$Paint$Join[join.ordinal()]) {
            case 1:
               return 0;
            case 2:
               return 2;
            case 3:
               return 1;
            default:
               return 0;
         }
      }
   
      return 0;
   }

   public Resolved mergeResults(Resolved inherited, Context2 ctx, boolean isMatching, ItemEntry caller) {
      ContainerNode    container     = (ContainerNode)this.target;
      ArrayList        results       = new ArrayList();
      Iterator         childIterator = container.iterator();
      
      while(childIterator.hasNext()){
         ItemEntry bgChild = (ItemEntry)childIterator.next();
         // Each child except caller is resolved against ctx, and null results are dropped before
         // combining.
         Resolved  childResult = (Equality.equal(bgChild,caller))
            ?null:bgChild.resolve(ctx);
   
         if(childResult!=null){
            results.add(childResult);
         }
      }
      
      Resolved aggregated     = (Resolved)ListOps.combine(results);
      ContainerNode  parent       = container.parent;
      Resolved parentResult = null;
      
      if(parent!=null){
         // The parent is consulted only when isMatching is set and the parent did not make this
         // call, which stops the parent from asking this node back.
         if(isMatching){
            if(!parent.equals(caller)){
               parentResult=parent.resolveIn(ctx,container);
            }
         }
      }
      
      // Combined in the order inherited, own children, parent; parentResult stays null when the
      // parent was skipped.
      return (Resolved)ListOps.combine(ArrayOps.toList(new Resolved[]{inherited, aggregated, parentResult}));
   }

   /**
    * Maps 0..1 to 0..255 with Math.rint, which rounds halves to even: 0.5 gives 127.5, which
    * rounds to 128.
    */
   public void setAlpha2(float v) {
      ((Paint)this.target).setAlpha((int)(float)Math.rint(255.0f*v));
   }
   
   public void setBlendMode(int i) {
      if(this.blendMode==i){
         return;
      }
      
      this.blendMode = i;
      Paint painter = (Paint)this.target;
      
      // API 29 and later take a BlendMode; older versions get a PorterDuffXfermode built from the
      // same code.
      if(Build.VERSION.SDK_INT>=29){
         painter.setBlendMode(ViewConfigurationHelper.toBlendMode(i));
      }else{
         painter.setXfermode(new PorterDuffXfermode(ViewConfigurationHelper.toPorterDuffMode(i)));
      }
   }
   
   public void setColor2(long v) {
      ((Paint)this.target).setColor(ColorConversions.toArgb(v));
   }
   
   public void setColorFilter2(ColorFilterWrapper f) {
      this.colorFilter = f;
      Paint painter = (Paint)this.target;
      
      // A null wrapper clears the Paint's color filter; otherwise the wrapper's inner filter is
      // installed and the wrapper itself is kept in colorFilter.
      painter.setColorFilter((f!=null)
         ? f.colorFilter
         : null);
   }
   
   /**
    * Any non-zero code turns bitmap filtering on.
    */
   public void setFilterBitmap2(int i) {
      ((Paint)this.target).setFilterBitmap(!(i==0));
   }
   
   public void setPathEffect2(PathEffectWrapper a2) {
      ((Paint)this.target).setPathEffect((a2!=null)?a2.effect:null);
      this.pathEffect = a2;
   }
   
   public void setShader2(Shader c) {
      this.shader = c;
      ((Paint)this.target).setShader(c);
   }
   
   public void setStrokeCap2(int i) {
      Paint.Cap cap;
      Paint     painter = (Paint)this.target;
      
      // 2 selects SQUARE, 1 selects ROUND, and 0 or any other code selects BUTT.
      if(i==2){
         cap=Paint.Cap.SQUARE;
      }else if(i==1){
         cap=Paint.Cap.ROUND;
      }else if(i==0){
         cap=Paint.Cap.BUTT;
      }else{
         cap=Paint.Cap.BUTT;
      }
      
      painter.setStrokeCap(cap);
   }
   
   public void setStrokeJoin2(int i) {
      Paint.Join join;
      Paint     painter = (Paint)this.target;
      
      // 0 selects MITER, 1 selects ROUND, 2 selects BEVEL, and any other code falls back to MITER.
      if(i==0){
         join=Paint.Join.MITER;
      }else if(i==2){
         join=Paint.Join.BEVEL;
      }else if(i==1){
         join=Paint.Join.ROUND;
      }else{
         join=Paint.Join.MITER;
      }
      
      painter.setStrokeJoin(join);
   }

   public void setStrokeWidth2(float v) {
      ((Paint)this.target).setStrokeWidth(v);
   }
   
   public void setStyle2(int i) {
      Paint painter = (Paint)this.target;
      
      // Only code 1 gives STROKE; every other code gives FILL.
      painter.setStyle(i==1 ? Paint.Style.STROKE : Paint.Style.FILL);
   }
   
}
