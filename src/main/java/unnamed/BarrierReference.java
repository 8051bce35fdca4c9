/*
 * Positions a barrier from the widgets it references: buildDependencies links the barrier's start
 * node to one edge node of each referenced widget, resolve takes the smallest or largest of those
 * edge values plus the barrier margin, and writeToWidget copies the result to x or y. resolve
 * reads only the targets that buildDependencies collected, so the links must be built first.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Dependency run for a Barrier widget.
 */
public final class BarrierReference extends ConstraintHelper {
    public BarrierReference(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Makes one pass for both extremes; types 0 and 2 use the minimum, all others the maximum.
     * minX starts at -1 as an unset marker, so with no targets the result is barrier.margin - 1
     * for types 0 and 2 and barrier.margin otherwise. Example: values 10, 40, 25 with
     * barrier.margin 8 give 18 for type 0 and 48 for type 1.
     */
    @Override
    public final void resolve(Dependency dependency) {
        Barrier barrier = (Barrier) this.widget;
        int margin = barrier.barrierType;
        DependencyNode anchor = this.start;
        int maxX = 0;
        int minX = -1;
        int len = anchor.targets.size();
        for (int x = 0; x < len; x++) {
            int v = ((DependencyNode) anchor.targets.get(x)).value;
            if (minX == -1 || v < minX) {
                minX = v;
            }
            if (maxX < v) {
                maxX = v;
            }
        }
        if (margin == 0 || margin == 2) {
            anchor.resolve(minX + barrier.margin);
        } else {
            anchor.resolve(maxX + barrier.margin);
        }
    }

    /**
     * barrierType chooses the linked edge: 0 the horizontal start, 1 the horizontal end, 2 the
     * vertical start, 3 the vertical end. Any other value sets delegatesToRun but links nothing,
     * and a widget that is not a Barrier is skipped entirely.
     */
    @Override
    public final void buildDependencies() {
        ConstraintWidget widget = this.widget;
        if (widget instanceof Barrier) {
            DependencyNode anchor = this.start;
            anchor.delegatesToRun = true;
            ArrayList dependents = anchor.targets;
            Barrier barrierWidget = (Barrier) widget;
            int orientation = barrierWidget.barrierType;
            boolean allowsGoneWidget = barrierWidget.allowsGoneWidget;
            if (orientation != 0) {
                if (orientation == 1) {
                    anchor.type = 5;
                    for (int i = 0; i < barrierWidget.widgetCount; i++) {
                        ConstraintWidget component = barrierWidget.widgets[i];
                        // Widgets with visibility 8 are left out unless allowsGoneWidget is set,
                        // so they neither feed the barrier's extremes nor depend on it.
                        if (allowsGoneWidget || component.visibility != 8) {
                            DependencyNode compAnchor = component.horizontalRun.end;
                            compAnchor.dependencies.add(anchor);
                            dependents.add(compAnchor);
                        }
                    }
                    // The barrier's own start and end on the same axis are linked as well, through
                    // addDependency.
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                } else if (orientation == 2) {
                    anchor.type = 6;
                    for (int i = 0; i < barrierWidget.widgetCount; i++) {
                        ConstraintWidget component = barrierWidget.widgets[i];
                        if (allowsGoneWidget || component.visibility != 8) {
                            DependencyNode compAnchor = component.verticalRun.start;
                            compAnchor.dependencies.add(anchor);
                            dependents.add(compAnchor);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                } else if (orientation == 3) {
                    anchor.type = 7;
                    for (int i = 0; i < barrierWidget.widgetCount; i++) {
                        ConstraintWidget component = barrierWidget.widgets[i];
                        if (allowsGoneWidget || component.visibility != 8) {
                            DependencyNode compAnchor = component.verticalRun.end;
                            compAnchor.dependencies.add(anchor);
                            dependents.add(compAnchor);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                }
            } else {
                anchor.type = 4;
                for (int i = 0; i < barrierWidget.widgetCount; i++) {
                    ConstraintWidget component = barrierWidget.widgets[i];
                    if (allowsGoneWidget || component.visibility != 8) {
                        DependencyNode compAnchor = component.horizontalRun.start;
                        compAnchor.dependencies.add(anchor);
                        dependents.add(compAnchor);
                    }
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            }
        }
    }

    /**
     * Links in the opposite direction to the component links: widgetAnchor joins the start node's
     * dependencies and the start node joins widgetAnchor's targets, so these nodes never enter
     * resolve's minimum or maximum.
     */
    public final void addDependency(DependencyNode widgetAnchor) {
        DependencyNode anchor = this.start;
        anchor.dependencies.add(widgetAnchor);
        widgetAnchor.targets.add(anchor);
    }

    /**
     * Types 0 and 1 write the resolved value to x, all other types to y; a widget that is not a
     * Barrier is left unchanged.
     */
    @Override
    public final void writeToWidget() {
        ConstraintWidget widget = this.widget;
        if (widget instanceof Barrier) {
            int orientation = ((Barrier) widget).barrierType;
            DependencyNode anchor = this.start;
            if (orientation == 0 || orientation == 1) {
                widget.x = anchor.value;
            } else {
                widget.y = anchor.value;
            }
        }
    }

    /**
     * Drops the run group and clears only the start node.
     */
    @Override
    public final void reset() {
        this.runGroup = null;
        this.start.clear();
    }

    @Override
    public final boolean supportsWrapContent() {
        return false;
    }
}
