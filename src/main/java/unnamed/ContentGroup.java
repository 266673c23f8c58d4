/*
 * Tree node that adds a list of children and a string tag to what TreeNode keeps.
 */
package unnamed;

import java.util.List;

public final class ContentGroup extends TreeNode {

    public final List children;

    public final String tag;

    public ContentGroup(String str, ContentGroup contentGroup, List list, String str2) {
        super(str, contentGroup);
        this.children = list;
        this.tag = str2;
    }
}
