/*
 * Acts as a drawing scope that forwards most drawing and unit-conversion calls to the dh0 held in
 * n, while o holds the draw node currently being drawn. b is the entry point. It saves the draw
 * context's density, layout direction, canvas, size and layer, and installs the values for the
 * given node. It then runs that node's g0 with this scope and restores everything afterwards. a
 * draws what lies below o, either the next flagged node in o's chain or the coordinator's own
 * content. a throws whenever o is null, so it only works while a b call has a node installed.
 */
package unnamed;

public final class hi2 implements cd1 {
   /**
    * Holds the node whose g0 is running under b. b saves the previous value and puts it back, so
    * nested b calls unwind to the outer node.
    */
   public bd1 o;
   public final dh0 n;

   public hi2() {
      this.n = new dh0();
   }

   @Override
   public final long I(float value) {
      return this.n.I(value);
   }

   @Override
   public final float L(int value) {
      return this.n.L(value);
   }

   @Override
   public final float O(float value) {
      // Divides by density, so 30 at density 3.0 gives 10.0. Y multiplies it back.
      return value / this.n.getDensity();
   }

   @Override
   public final float S() {
      return this.n.S();
   }

   @Override
   public final void X(long color, long topLeft, long size, long cornerRadius, dd1 style) {
      this.n.X(color, topLeft, size, cornerRadius, style);
   }

   @Override
   public final float Y(float value) {
      return this.n.getDensity() * value;
   }

   public final void a() {
      dh0 canvasScope = this.n;
      // This is the canvas that b installed in the draw context.
      bh0 canvas = canvasScope.o.k();
      bd1 drawNode = this.o;
      if (drawNode == null) {
         throw Definitions.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
      }

      kb3 node = (kb3)drawNode;
      kb3 child = node.n.s;
      // Find the next child node with flag 4, stopping at a node with flag 2.
      search: {
         // child.q is checked first. If its bit 4 is clear, the walk is skipped and child ends up
         // null.
         if (child != null && (child.q & 4) != 0) {
            for (; child != null; child = child.s) {
               int flags = child.p;
               if ((flags & 2) != 0) {
                  break;
               }

               if ((flags & 4) != 0) {
                  break search;
               }
            }
         }

         // Reached when the walk stops at a flag-2 node, runs off the chain, or is skipped; break
         // search jumps past this line only on a flag-4 match.
         child = null;
      }

      if (child != null) {
         // Draw each matching node; delegating nodes push their matching delegates onto a stack.
         me3 stack = null;
         while (child != null) {
            if (child instanceof bd1) {
               bd1 childDrawNode = (bd1)child;
               // Each bd1 is drawn through the shared draw scope, using the current canvas and
               // layer and a size taken from its own coordinator's p.
               xy1 layer = (xy1)canvasScope.o.p;
               sj3 coordinator = x76.b0(childDrawNode, 4);
               long size = t92.W(coordinator.p);
               fi2 layoutNode = coordinator.B;
               ii2.a(layoutNode).getSharedDrawScope().b(canvas, size, coordinator, childDrawNode, layer);
            } else if ((child.p & 4) != 0 && child instanceof k71) {
               kb3 delegate = ((k71)child).C;
               // Counts matching delegates. A single match replaces child, and the loop continues
               // with it directly. With two or more, child and every later match go onto a stack
               // created with room for 16. For example, delegates A(4), B(none) and C(4) make A
               // the child, then push A and C, and the next child is popped from the stack.
               int count = 0;
               for (; delegate != null; delegate = delegate.s) {
                  if ((delegate.p & 4) != 0) {
                     if (++count == 1) {
                        child = delegate;
                     } else {
                        if (stack == null) {
                           stack = new me3(new kb3[16]);
                        }

                        // The first match is pushed only once, and nulling child stops later
                        // matches from pushing it again.
                        if (child != null) {
                           stack.b(child);
                           child = null;
                        }

                        stack.b(delegate);
                     }
                  }
               }

               if (count == 1) {
                  continue;
               }
            }

            // The next node comes from the stack through x76.G, and the loop ends once that gives
            // null.
            child = x76.G(stack);
         }

         return;
      }

      // With no flagged child, the coordinator's content is drawn. If the coordinator's U0 is o's
      // own node n, its C is used instead.
      sj3 coordinator = x76.b0(drawNode, 4);
      if (coordinator.U0() == node.n) {
         coordinator = coordinator.C;
      }

      coordinator.j1(canvas, (xy1)canvasScope.o.p);
   }

   public final void b(bh0 canvas, long size, sj3 coordinator, bd1 drawNode, xy1 layer) {
      bd1 previousNode = this.o;
      this.o = drawNode;
      oh2 layoutDirection = coordinator.B.M;
      dh0 canvasScope = this.n;
      nx drawContext = canvasScope.o;
      ch0 drawParams = ((dh0)drawContext.q).n;
      k81 previousDensity = drawParams.a;
      oh2 previousLayoutDirection = drawParams.b;
      bh0 previousCanvas = drawContext.k();
      nx context = canvasScope.o;
      long previousSize = context.p();
      xy1 previousLayer = (xy1)context.p;
      // Installs this node's settings. The finally block restores each of them even if g0 throws.
      context.z(coordinator);
      context.A(layoutDirection);
      context.y(canvas);
      context.B(size);
      context.p = layer;
      // h and p bracket g0 on the canvas. p sits in finally so the two stay paired.
      canvas.h();

      try {
         drawNode.g0(this);
      } finally {
         canvas.p();
         context.z(previousDensity);
         context.A(previousLayoutDirection);
         context.y(previousCanvas);
         context.B(previousSize);
         context.p = previousLayer;
      }

      this.o = previousNode;
   }

   @Override
   public final void b0(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, sj5 style) {
      this.n.b0(color, startAngle, sweepAngle, topLeft, size, alpha, style);
   }

   @Override
   public final long c() {
      return this.n.c();
   }

   public final void d(ga0 brush, long topLeft, long size, float alpha, dd1 style) {
      dh0 canvasScope = this.n;
      bh0 canvas = canvasScope.n.c;
      // topLeft and size each pack two floats, with x or width in the high 32 bits and y or height
      // in the low 32. For example, topLeft (10,20) and size (30,40) give a rectangle from (10,20)
      // to (40,60).
      int xBits = (int)(topLeft >> 32);
      float left = Float.intBitsToFloat(xBits);
      int yBits = (int)(topLeft & 0xffffffffL);
      float top = Float.intBitsToFloat(yBits);
      float x = Float.intBitsToFloat(xBits);
      float right = Float.intBitsToFloat((int)(size >> 32)) + x;
      float y = Float.intBitsToFloat(yBits);
      canvas.k(left, top, right, Float.intBitsToFloat((int)(size & 0xffffffffL)) + y,
            canvasScope.b(brush, style, alpha, null, 3, 1));
   }

   @Override
   public final nx d0() {
      return this.n.o;
   }

   @Override
   public final void e(np path, ga0 brush, float alpha, dd1 style, int blendMode) {
      this.n.e(path, brush, alpha, style, blendMode);
   }

   @Override
   public final void f(np path, long color, float alpha, dd1 style) {
      this.n.f(path, color, alpha, style);
   }

   public final void g(ga0 brush, long topLeft, long size, long cornerRadius, float alpha, dd1 style) {
      dh0 canvasScope = this.n;
      bh0 canvas = canvasScope.n.c;
      int xBits = (int)(topLeft >> 32);
      float left = Float.intBitsToFloat(xBits);
      int yBits = (int)(topLeft & 0xffffffffL);
      float top = Float.intBitsToFloat(yBits);
      float x = Float.intBitsToFloat(xBits);
      float right = Float.intBitsToFloat((int)(size >> 32)) + x;
      float y = Float.intBitsToFloat(yBits);
      // Unpacks the values the same way as d. cornerRadius packs the x radius high and the y
      // radius low, and both are passed after the four edges.
      canvas.g(left, top, right, Float.intBitsToFloat((int)(size & 0xffffffffL)) + y,
            Float.intBitsToFloat((int)(cornerRadius >> 32)), Float.intBitsToFloat((int)(cornerRadius & 0xffffffffL)),
            canvasScope.b(brush, style, alpha, null, 3, 1));
   }

   @Override
   public final float getDensity() {
      return this.n.getDensity();
   }

   @Override
   public final oh2 getLayoutDirection() {
      // Read directly from dh0's draw parameters rather than through a delegate call.
      return this.n.n.b;
   }

   @Override
   public final void i0(vo image, long sourceOffset, long sourceSize, long targetSize, float alpha, z70 colorFilter, int blendMode) {
      this.n.i0(image, sourceOffset, sourceSize, targetSize, alpha, colorFilter, blendMode);
   }

   @Override
   public final void j(long color, long center, float radius) {
      this.n.j(color, center, radius);
   }

   @Override
   public final int j0(float value) {
      return this.n.j0(value);
   }

   @Override
   public final long n0() {
      return this.n.n0();
   }

   @Override
   public final long p(float value) {
      return this.n.p(value);
   }

   @Override
   public final long p0(long value) {
      return this.n.p0(value);
   }

   @Override
   public final long q(long value) {
      return this.n.q(value);
   }

   @Override
   public final void s(long color, long topLeft, long size, float alpha, dd1 style, int blendMode) {
      this.n.s(color, topLeft, size, alpha, style, blendMode);
   }

   @Override
   public final void t0(long color, long start, long end, float strokeWidth, op pathEffect) {
      this.n.t0(color, start, end, strokeWidth, pathEffect);
   }

   @Override
   public final float u0(long value) {
      return this.n.u0(value);
   }

   @Override
   public final float w(long value) {
      return this.n.w(value);
   }
}
