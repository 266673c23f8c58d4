/*
 * A single function object whose constructor picks one of five behaviours, stored in type, and
 * whose invoke runs the matching case. Four cases configure the Builder argument: tab text and
 * flag, page-scroll actions, text with an optional flag, or a click action and label. The
 * remaining case registers an ObserverEntry with its owner and returns a DisposeHandle. first and
 * second are untyped and cast back in invoke, so each constructor only works with its own case.
 */
package unnamed;

import java.util.List;

public final class TabSetupAction implements SingleArgFunction {
    /**
     * Selects the case: 0 is the tab label, 1 observer registration, 2 page scrolling, 3 text with
     * an optional flag, and any other value the click target.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TabSetupAction(ObserverOwner second, List first, boolean flag) {
        this.type = 1;
        this.second = second;
        this.flag = flag;
        this.first = first;
    }

    public TabSetupAction(String first, boolean flag, Action second) {
        this.type = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public TabSetupAction(boolean flag, LazyIntView second, LaunchScope first) {
        this.type = 2;
        this.flag = flag;
        this.second = second;
        this.first = first;
    }

    public TabSetupAction(boolean flag, String first, ClickTarget second) {
        this.type = 4;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public TabSetupAction(BottomNavTabSpec second, String first, boolean flag) {
        this.type = 0;
        this.second = second;
        this.first = first;
        this.flag = flag;
    }

    public final Object invoke(final Object argument) {
        int type = this.type;
        VoidResult result = VoidResult.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch(type) {
        // The text joins the label, the literal " tab" and the id with no separator; for example,
        // label Home and id 2 give "Home tab2".
        case 0: {
            final BottomNavTabSpec tab = (BottomNavTabSpec)second;
            final String tabId = (String)first;
            Builder builder = (Builder)argument;
            Modules.setText(builder, tab.label + " tab" + tabId);
            Modules.setFlag(builder, flag);
            return result;
        }
        // Ignores the argument. The new entry is appended to the owner's observer list, and the
        // returned DisposeHandle carries the owner and that entry.
        case 1: {
            ObserverOwner owner = (ObserverOwner)second;
            List items = (List)first;
            ObserverEntry entry = new ObserverEntry(owner, items, flag);
            owner.registry.observers.add(entry);
            return new DisposeHandle(owner, 4, entry);
        }
        case 2: {
            LazyIntView view = (LazyIntView)second;
            LaunchScope scope = (LaunchScope)first;
            Builder builder = (Builder)argument;
            // With flag true, page up and page down actions are installed, built with scroll kinds
            // 0 and 1. With flag false, page left and page right are installed, built with kinds 2
            // and 3. Each is wrapped in a LabeledAction whose first argument is null.
            if (flag) {
                PageScrollAction action = new PageScrollAction(view, scope, 0);
                Reflective[] properties = Modules.properties;
                builder.a(ActionKeys.pageUp, new LabeledAction(null, action));
                PageScrollAction nextAction = new PageScrollAction(view, scope, 1);
                builder.a(ActionKeys.pageDown, new LabeledAction(null, nextAction));
            } else {
                PageScrollAction action = new PageScrollAction(view, scope, 2);
                Reflective[] properties = Modules.properties;
                builder.a(ActionKeys.pageLeft, new LabeledAction(null, action));
                PageScrollAction nextAction = new PageScrollAction(view, scope, 3);
                builder.a(ActionKeys.pageRight, new LabeledAction(null, nextAction));
            }
            return result;
        }
        case 3: {
            String text = (String)first;
            Action action = (Action)second;
            Builder builder = (Builder)argument;
            Modules.setText(builder, text);
            // The flag is applied only when an action was supplied; a null action leaves only the
            // text set.
            if (action != null) {
                Modules.setFlag(builder, flag);
            }
            return result;
        }
        default: {
            String label = (String)first;
            ClickTarget target = (ClickTarget)second;
            Builder builder = (Builder)argument;
            // With flag true, the int value is also set to 0 before the click action and label are
            // added.
            if (flag) {
                Modules.setIntValue(builder, 0);
            }

            ClickTargetAction action = new ClickTargetAction(target, 0);
            Reflective[] properties = Modules.properties;
            builder.a(ActionKeys.clickKey, new LabeledAction(null, action));
            Modules.setLabel(builder, label);
            return result;
        }
        }
    }
}
