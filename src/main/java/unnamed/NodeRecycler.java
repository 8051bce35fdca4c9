/*
 * Applies tree edits to layout nodes through a cursor on the current node and a stack of the
 * ancestors above it. push descends into a node and clear pops back to the ancestor, so each push
 * needs a matching clear; insertAt, moveChild and changeRange act on the children of whichever
 * node is current. reuse prepares the current node for another use: it runs its active modifier
 * nodes' hooks, gives it a fresh id, and moves the owner's node map, rect tracking and autofill
 * tracking to that id.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 节点树操作类,维护当前节点与父节点栈,支持插入、移动和复用操作
 */
public final class NodeRecycler implements NodeOps {
    // 根节点
    public final Object root;
    // 父节点栈
    public final ArrayList stack;
    // 当前操作的节点
    public Object current;
    
    public NodeRecycler(LayoutNode root) {
        this.root = root;
        stack = new ArrayList();
        current = root;
    }
    
    /**
     * 通知根节点的 owner
     */
    @Override
    public void detach() {
        NodeOwner owner = ((LayoutNode) root).owner;
        if (owner != null) {
            ((AnimationHost) owner).onDetach();
        }
    }

    /**
     * Clearing the stack along with the cursor drops any unmatched pushes, so editing restarts
     * from the root.
     */
    public void reset() {
        this.stack.clear();
        this.current = root;
        ((LayoutNode) this.root).resetState();
    }
    
    /**
     * 复用当前节点:重置修饰符状态并分配新的 id
     */
    @Override
    public void reuse() {
        LayoutNode generator = (LayoutNode) current;
        LayoutState nodeCoordinator = generator.nodeTree;
        // A detached node is only logged, not rejected; reuse continues either way.
        if (!generator.isAttached()) {
            ComposeDiagnostics.log("onReuse is only expected on attached node");
        }

        ModifierHolder focusTargetNode = generator.modifier;
        if (focusTargetNode != null) {
            focusTargetNode.setCanFocus(false);
        }
        generator.deactivated = false;

        // skipNextReuse suppresses all three hook passes once and then clears itself, so the
        // following reuse runs them again.
        if (generator.skipNextReuse) {
            generator.skipNextReuse = false;
        } else {
            // The three passes walk the same list separately. Every active node gets onReset
            // before any node gets onReuseHook, and all reuse hooks finish before any onRelease;
            // each pass checks the active flag again.
            BaseNode
                    node = (BaseNode) nodeCoordinator.head;
            BaseNode node2 = node;
            while (node2 != null) {
                if (node2.active) {
                    BaseNode delegatableNode = node2;
                    delegatableNode.onReset();
                }
                node2 = node2.next;
            }

            BaseNode node3 = node;
            while (node3 != null) {
                if (node3.active) {
                    BaseNode delegatableNode = node3;
                    delegatableNode.onReuseHook();
                }
                node3 = node3.next;
            }

            BaseNode node4 = node;
            while (node4 != null) {
                if (node4.active) {
                    BaseNode delegatableNode = node4;
                    delegatableNode.onRelease();
                }
                node4 = node4.next;
            }
        }

        // The old id is kept so that the owner's node map and the autofill set can be moved from
        // it to the new id.
        int oldIdentityHashCode = generator.id;
        NodeOwner owner = generator.owner;
        // The node leaves the rect manager before its id changes and is added back at the end,
        // once it is fully reset.
        if (owner != null) {
            RectManager rectList = ((AnimationHost) owner).getRectManager();
            if (rectList != null) {
                rectList.remove(generator);
            }
        }

        // Ids come from a shared atomic counter, so a counter at 41 gives this node id 42, a value
        // the counter has not handed out before.
        generator.id = ColorTypeMapper.nextId.addAndGet(1);
        NodeOwner owner2 = generator.owner;
        if (owner2 != null) {
            AnimationHost host = (AnimationHost) owner2;
            host.getLayoutNodes().remove(oldIdentityHashCode);
            host.getLayoutNodes().put(generator.id, generator);
        }

        for (BaseNode node5 = (BaseNode) nodeCoordinator.child; node5 != null; node5 = node5.sibling) {
            node5.onLayoutReset();
        }

        nodeCoordinator.clear();

        if (nodeCoordinator.hasFlag(8)) {
            generator.notifyReused();
        }

        LayoutNode.onReused(generator);

        NodeOwner owner3 = generator.owner;
        if (owner3 != null) {
            AutofillManager autofillManager = ((AnimationHost) owner3).getAutofillManager();
            if (autofillManager != null) {
                AnimationHost view = autofillManager.view;
                AutofillBridge lazyColumnKt = autofillManager.bridge;
                IntIdSet autofill = autofillManager.trackedIds;
                // Autofill is told the old id became invisible. The new id is tracked and reported
                // visible only if the modifiers still hold the autofill key.
                if (autofill.contains(oldIdentityHashCode)) {
                    lazyColumnKt.notifyVisibilityChanged(view, oldIdentityHashCode, false);
                }
                Modifiers semanticsModifierNode = generator.getModifiers();
                if (semanticsModifierNode != null && semanticsModifierNode.entries.containsKey(PreferenceKeys.autofillKey)) {
                    autofill.add(generator.id);
                    lazyColumnKt.notifyVisibilityChanged(view, generator.id, true);
                }
            }
        }

        LayoutNode nodeCoordinator2 = generator;
        NodeOwner owner5 = nodeCoordinator2.owner;
        if (owner5 != null) {
            AnimationHost host = (AnimationHost) owner5;
            RectManager rectList = host.getRectManager();
            if (rectList != null) {
                rectList.add(nodeCoordinator2);
            }
        }
    }
    
    /**
     * 在指定索引位置插入节点
     */
    @Override
    public void insertAt(int index, Object instance) {
        LayoutNode node = (LayoutNode) instance;
        ((LayoutNode) this.current).insertChild(index, node);
    }
    
    /**
     * 将当前节点推入栈中,并设置新节点为当前节点
     */
    @Override
    public void push(Object node) {
        this.stack.add(this.current);
        this.current = node;
    }
    
    @Override
    public void moveChild(int from, int to) {
        ((LayoutNode) current).moveChild(from, to);
    }
    
    @Override
    public void changeRange(int target, int start, int count) {
        ((LayoutNode) current).changeRange(target, start, count);
    }

    /**
     * 不做处理
     */
    @Override
    public void removeAt(int index, Object instance) {
        LayoutNode node = (LayoutNode) instance;
    }
    
    /**
     * 获取当前节点
     */
    @Override
    public Object current() {
        return current;
    }
    
    /**
     * 从栈中取回上一层节点作为当前节点
     */
    @Override
    public void clear() {
        // Undoes the matching push by making the saved ancestor current again.
        this.current = ListOps.pop(1, this.stack);
    }
}
