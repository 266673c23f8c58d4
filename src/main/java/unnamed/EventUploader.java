/*
 * Callback over a list of PostHog events whose behaviour is fixed by the mode given at
 * construction. Mode 0 stamps each event's API key from the UploadQueue's config, then submits a
 * task holding the list, timed at queue.now() plus a config value. Every other mode passes the
 * list straight to the queue's upload.
 */
package unnamed;

import com.posthog.PostHogEvent;

import java.util.Iterator;
import java.util.List;

public final class EventUploader implements hv1 {

    public final int mode;
    public final UploadQueue uploader;

    public EventUploader(UploadQueue uploader, int mode) {
        this.mode = mode;
        this.uploader = uploader;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        f56 unit = f56.a;
        UploadQueue queue = this.uploader;
        List list = (List) value;
        switch (mode) {
            case 0:
                {
                    // A null list throws NullPointerException here. The events are changed in
                    // place before the delayed task is built, so the task receives them already
                    // keyed.
                    list.getClass();
                    g44 config = queue.config;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((PostHogEvent) iterator.next()).setApiKey(config.u);
                    }
                    queue.submit(queue.delayed(queue.now() + config.H, new MultiLambda(queue, 29, list)));
                    return unit;
                }
            default:
                {
                    list.getClass();
                    queue.upload(list);
                    return unit;
                }
        }
    }
}
