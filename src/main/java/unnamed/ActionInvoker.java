/*
 * Adapts five composable calls to a two-argument callback. Each instance records a kind and two
 * captured objects plus two booleans, and invoke casts the objects back to the types its kind
 * needs before making the call. The kind-specific constructors fix kinds 1 to 3, while the general
 * constructor lets the caller choose the kind. Every call returns Unit.
 */
package unnamed;

public final class ActionInvoker implements Function2 {

    /**
     * Selects the branch in invoke. Any value other than 0 to 3 takes the default branch, which
     * expects a UserRole subject.
     */
    public final int kind;

    public final boolean flag;

    public final boolean otherFlag;

    /**
     * First captured object, whose type depends on kind: VoiceUnit for 0, HeaderState for 1 and 2,
     * ComposableLambda for 3, UserRole otherwise.
     */
    public final Object subject;

    /**
     * Holds a String for kind 1 and an Action2 for every other kind.
     */
    public final Object argument;

    /**
     * The caller supplies the kind as i2. With 0 the subject must be a VoiceUnit, and with a value
     * outside 0 to 3 it must be a UserRole, because invoke casts it to that type.
     */
    public ActionInvoker(Object obj, boolean z, boolean z2, Action2 action2, int i, int i2) {
        this.kind = i2;
        this.subject = obj;
        this.flag = z;
        this.otherFlag = z2;
        this.argument = action2;
    }

    public ActionInvoker(boolean flag, HeaderState subject, String argument, boolean otherFlag, int i) {
        this.kind = 1;
        this.flag = flag;
        this.subject = subject;
        this.argument = argument;
        this.otherFlag = otherFlag;
    }

    public ActionInvoker(boolean flag, boolean otherFlag, Action2 argument, ComposableLambda subject, int i) {
        this.kind = 3;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.argument = argument;
        this.subject = subject;
    }

    public ActionInvoker(HeaderState subject, boolean flag, Action2 argument, boolean otherFlag, int i) {
        this.kind = 2;
        this.subject = subject;
        this.flag = flag;
        this.argument = argument;
        this.otherFlag = otherFlag;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.argument;
        Object obj4 = this.subject;
        // Each branch treats the first argument as the Composer and requires the second to be a
        // non-null Integer, whose value it never uses. It then passes the booleans, the casts and
        // a changed-flags value from Flags.updateChangedFlags to its composable.
        switch (i) {
            case 0:
                VoiceUnit voiceUnit = (VoiceUnit) obj4;
                Action2 action2 = (Action2) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = Flags.updateChangedFlags(1);
                Components.renderGroup(voiceUnit, this.flag, this.otherFlag, action2, composer, i2);
                return unit;
            case 1:
                HeaderState header4 = (HeaderState) obj4;
                String str = (String) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = Flags.updateChangedFlags(1);
                MeetingRoomComposables.SpeakerSeat(this.flag, header4, str, this.otherFlag, composer2, i3);
                return unit;
            case 2:
                HeaderState header2 = (HeaderState) obj4;
                Action2 action22 = (Action2) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i4 = Flags.updateChangedFlags(1);
                ComposeUtils2.HeaderRow(header2, this.flag, action22, this.otherFlag, composer3, i4);
                return unit;
            case 3:
                Action2 action23 = (Action2) obj3;
                ComposableLambda content = (ComposableLambda) obj4;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i5 = Flags.updateChangedFlags(3073);
                ComposeUtilsKt.ToggleSection(this.flag, this.otherFlag, action23, content, composer4, i5);
                return unit;
            default:
                UserRole userRole = (UserRole) obj4;
                Action2 action24 = (Action2) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i6 = Flags.updateChangedFlags(1);
                GoalComposables.GoalItem(userRole, this.flag, this.otherFlag, action24, composer5, i6);
                return unit;
        }
    }
}
