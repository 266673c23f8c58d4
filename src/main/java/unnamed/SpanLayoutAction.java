/*
 * One-argument callback that reads a start and end from a LayoutInfo, packs them into one long,
 * wraps that in a PackedRange and returns the shared unit value. Both switch branches take the
 * same steps, so the index kept from construction does not change the outcome.
 */
package unnamed;

public final class SpanLayoutAction implements UnaryCallback
{
    public final int  index;
    public final LayoutOwner owner;
    public final Converter converter;

    public SpanLayoutAction(LayoutOwner owner, Converter converter, int i) {
        this.index     = i;
        this.owner     = owner;
        this.converter = converter;
    }

    @Override
    public Object invoke(Object object) {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        int start = 0;
        Converter converter = this.converter;
        LayoutOwner  layoutOwner = this.owner;
        // The argument must be a LayoutInfo or null; anything else throws ClassCastException.
        LayoutInfo info   = (LayoutInfo)object;
        
        switch(index) {
        case 0: {
                int end;
                
                // A null info leaves start and end at 0, so pack receives (0, 0); the converter's
                // null check runs only on the non-null path.
                if(info!=null){
                    converter.getClass();
                    start = info.getStart();
                    end = info.getEnd();
                } else {
                    end = 0;
                }
                
                long packed     = PackedRange.pack(start, end);
                new PackedRange(packed);
                
                // getClass throws NullPointerException here when the owner is null, whatever the
                // info was.
                layoutOwner.getClass();
                
                return unit;
            }
        default: {
                int end;
                
                if(info!=null){
                    converter.getClass();
                    start = info.getStart();
                    end = info.getEnd();
                } else {
                    end = 0;
                }
           
                long packed     = PackedRange.pack(start, end);
                new PackedRange(packed);
           
                layoutOwner.getClass();
           
                return unit;
            }
        }
    }
}
