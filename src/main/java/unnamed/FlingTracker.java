/*
 * Drives a drag on a DraggableNode by switching activeState among idle, drag and pending state
 * objects that are created once and then reused. addPointerMovement tracks the node's own movement
 * in root coordinates, feeds large on-axis deltas to the velocity tracker and emits an event with
 * the average of the last three deltas. finishDrag takes a final velocity sample, may send a fling
 * event and empties the delta ring. Only finishDrag creates the velocity tracker.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Tracks a drag on a node: feeds pointer samples to a velocity tracker and sends
 * drag events with the averaged recent deltas to the node.
 */
public final class FlingTracker {
   public IdleGestureState idleState;
   public StoppedGestureState stoppedState;
   public DragGestureState dragState;
   public PendingGestureState flingState;
   /**
    * Holds whichever reusable state was last installed by resetState, setDragState or
    * prepareFling.
    */
   public GestureState activeState;
   public DragVelocityTracker velocityTracker;
   public AxisAnimationState animationState;
   public final DraggableNode node;
   public long lastPosition;
   public final SampleBuffer horizontalSamples;
   /**
    * Three-slot ring of raw packed deltas; index is the next slot to overwrite once the list is
    * full.
    */
   public final SampleBuffer verticalSamples;
   public long totalOffset;

   public FlingTracker(DraggableNode node) {
      this.node = node;
      // both packed coordinates NaN: no position recorded yet
      this.lastPosition = 9205357640488583168L;
      SampleBuffer samples = new SampleBuffer();
      samples.items = new ArrayList<>();
      this.horizontalSamples = samples;
      SampleBuffer recent = new SampleBuffer();
      recent.items = new ArrayList<>();
      this.verticalSamples = recent;
      this.totalOffset = 0L;
   }

   /**
    * Bit 4 of mask forces offset to 0. An existing animation state takes the node's orientation
    * and this offset, while a missing one is created from the orientation alone.
    */
   public static void setDragState(FlingTracker tracker, TouchPointer pointer, long pointerKey, long offset, int mask) {
      if ((mask & 4) != 0) {
         offset = 0L;
      }

      DraggableNode node = tracker.node;
      DragGestureState state = tracker.dragState;
      if (state == null) {
         state = new DragGestureState();
         state.pointer = null;
         state.pointerKey = Long.MAX_VALUE;
         state.consumed = false;
         tracker.dragState = state;
      }

      state.pointer = pointer;
      state.pointerKey = pointerKey;
      AxisAnimationState animation = tracker.animationState;
      DragOrientation orientation = node.orientation;
      if (animation == null) {
         tracker.animationState = new AxisAnimationState(orientation, 2);
      } else {
         animation.orientation = orientation;
         animation.offset = offset;
      }

      state.consumed = false;
      tracker.activeState = state;
   }

   /**
    * Resets the single idle state to NotInitialized with nothing pending, then makes it active.
    */
   public final void resetState() {
      IdleGestureState state = this.idleState;
      InitializationStatus status = InitializationStatus.NotInitialized;
      if (state == null) {
         state = new IdleGestureState();
         state.status = status;
         state.pending = false;
         this.idleState = state;
      }

      state.status = status;
      state.pending = false;
      this.activeState = state;
   }

   /**
    * Reuses the pending state for the new pointer and zeroes the given animation's offset before
    * activating it.
    */
   public final void prepareFling(TouchPointer pointer, long pointerKey, AxisAnimationState animation) {
      PendingGestureState state = this.flingState;
      if (state == null) {
         state = new PendingGestureState();
         state.pointer = null;
         state.pointerKey = Long.MAX_VALUE;
         this.flingState = state;
      }

      state.pointer = pointer;
      state.pointerKey = pointerKey;
      animation.offset = 0L;
      this.activeState = state;
   }

   public final DragVelocityTracker getVelocityTracker() {
      DragVelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         return tracker;
      }
      Checks.fail("Velocity Tracker not initialized.");
      return null;
   }

   public final void addPointerMovement(TouchPointer pointer, TouchContext context, long delta) {
      DraggableNode node = this.node;
      long position = NodeUtils.requireCoordinates(node).toRootPosition(0L);
      // Example: a last position of (10, 0) and a new position of (10, 5) add (0, 5) to
      // totalOffset. The first call after construction, or an unchanged position, adds nothing.
      if (!PackedOffset.same(this.lastPosition, 9205357640488583168L) && !PackedOffset.same(position, this.lastPosition)) {
         long moved = PackedOffset.minus(position, this.lastPosition);
         this.totalOffset = PackedOffset.plus(this.totalOffset, moved);
      }

      this.lastPosition = position;
      DragOrientation orientation = node.orientation;
      DragSettings settings = DragSettingsHolder.DEFAULT;
      // the delta component along the drag axis must exceed the threshold
      if (Math.abs(Float.intBitsToFloat((int)(orientation == DragOrientation.Vertical ? delta & 0xffffffffL : delta >> 32))) > 2.0F) {
         // Reached only when the on-axis component exceeds 2.0 in magnitude. Smaller moves update
         // neither the velocity nor the ring.
         ComposeUtilsKt.trackVelocity(this.getVelocityTracker(), pointer, node.orientation, context, this.horizontalSamples, this.totalOffset);
         SampleBuffer recent = this.verticalSamples;
         ArrayList items = recent.items;
         // ring buffer of the last three deltas
         if (items.size() == 3) {
            // When the ring is full, the delta at index is replaced and index then wraps to 0
            // after 3. For example, with d1, d2 and d3 stored, d4 overwrites d1.
            items.set(recent.index++, new PackedOffset(delta));
         } else {
            items.add(new PackedOffset(delta));
         }

         if (recent.index == 3) {
            recent.index = 0;
         }

         ArrayList xs = new ArrayList<>(items.size());
         int count = items.size();

         // The x component sits in the high 32 bits and y in the low 32 bits, and each axis is
         // averaged separately; for example, x values 3, 6 and 9 give 6.
         for(int n = 0; n < count; ++n) {
            xs.add(Float.intBitsToFloat((int)(((PackedOffset)items.get(n)).packed >> 32)));
         }

         float averageX = (float)ListOps.average(xs);
         ArrayList ys = new ArrayList<>(items.size());
         count = items.size();

         for(int n = 0; n < count; ++n) {
            ys.add(Float.intBitsToFloat((int)(((PackedOffset)items.get(n)).packed & 0xffffffffL)));
         }

         float averageY = (float)ListOps.average(ys);
         long packedX = Float.floatToRawIntBits(averageX);
         // Repacks the averages with x high and y low; masking y keeps its sign bits out of the x
         // half.
         long averaged = Float.floatToRawIntBits(averageY) & 0xffffffffL | packedX << 32;
         node.sendEvent(new VelocityEvent(averaged, true));
      }

   }

   public final void finishDrag(TouchPointer pointer, TouchPointer previous, TouchContext context, long offset) {
      if (this.velocityTracker == null) {
         this.velocityTracker = new DragVelocityTracker();
      }

      this.totalOffset = 0L;
      DragVelocityTracker tracker = this.getVelocityTracker();
      DraggableNode node = this.node;
      ComposeUtilsKt.trackVelocity(tracker, pointer, node.orientation, context, this.horizontalSamples, this.totalOffset);
      long delta = PackedOffset.minus(ComposeUtilsKt.constrainOffsetForAxis(previous, node.orientation, context), offset);
      // The fling event is sent only if canDrag accepts pointer type value 1, and lastPosition is
      // refreshed only in that case.
      if ((Boolean)node.canDrag.invoke(new PointerTypeValue(1))) {
         this.lastPosition = NodeUtils.requireCoordinates(node).toRootPosition(0L);
         node.sendEvent(new FlingEvent(delta));
      }

      SampleBuffer recent = this.verticalSamples;
      // The ring is emptied and its index reset whether or not a fling was sent.
      recent.index = 0;
      recent.items.clear();
   }
}
