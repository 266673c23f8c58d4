/*
 * Function object for a reference to next(); invoke casts its single argument to ParsedLog and
 * returns that log's nextMatch, so any other argument type throws ClassCastException.
 */
package unnamed;

public final class MatchNextFunction extends BoundFunctionBase implements UnaryCallback
{
   public static final MatchNextFunction NEXT = new MatchNextFunction(1, LogMessage.class, "next", "next()Lkotlin/text/MatchResult;", 0);

   public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public Object invoke(Object p0) {
       LogMessage message = (LogMessage)p0;
       
       return ((ParsedLog)message).nextMatch();
   }
}
