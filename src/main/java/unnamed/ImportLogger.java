/*
 * Two roles by kind: 1 collects the messages of a ledger import (entries, toList); 0 records the
 * commands of a vector icon path (moveTo, lineTo, curves, close) as nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImportLogger {
    public final byte kind;
    /**
     * log and add behave the same; both append to entries in call order.
     */
    public final ArrayList<String> entries = new ArrayList<>();
    /**
     * Path builders append one PathNode here per call, in call order.
     */
    public final ArrayList<Object> nodes = new ArrayList<>();

    public ImportLogger(byte kind) {
        this.kind = kind;
    }

    public void log(String message) {
        entries.add(message);
    }

    public void add(String message) {
        entries.add(message);
    }

    /**
     * toList returns a copy, so later log calls do not change a list already handed out, and edits
     * to the copy do not reach entries.
     */
    public List<String> toList() {
        return new ArrayList<>(entries);
    }

    /* One path command: its letter (upper case absolute, lower case relative) and its numbers. */
    public static final class PathNode {
        public final char command;
        /**
         * The number of args depends on the command: M and L take 2, h, V and v take 1, C and c
         * take 6, S and s take 4, and Z takes none.
         */
        public final float[] args;

        /**
         * The varargs array is stored as passed, without copying.
         */
        PathNode(char command, float... args) {
            this.command = command;
            this.args = args;
        }
    }

    /**
     * Returning this lets calls chain. For example, moveTo(0,0).lineTo(10,0).close() leaves nodes
     * M(0,0), L(10,0), Z.
     */
    private ImportLogger node(char command, float... args) {
        nodes.add(new PathNode(command, args));
        return this;
    }

    public ImportLogger moveTo(float x, float y) { return node('M', x, y); }
    public ImportLogger lineTo(float x, float y) { return node('L', x, y); }
    public ImportLogger lineBy(float dx, float dy) { return node('l', dx, dy); }
    /**
     * lineBy and lineToRelative record the same 'l' node, just as curveBy and curveToRelative both
     * record 'c'.
     */
    public ImportLogger lineToRelative(float dx, float dy) { return node('l', dx, dy); }
    public ImportLogger horizontalLineToRelative(float dx) { return node('h', dx); }
    public ImportLogger verticalLineTo(float y) { return node('V', y); }
    public ImportLogger verticalLineToRelative(float dy) { return node('v', dy); }
    public ImportLogger curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { return node('C', x1, y1, x2, y2, x3, y3); }
    public ImportLogger curveBy(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { return node('c', dx1, dy1, dx2, dy2, dx3, dy3); }
    public ImportLogger curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { return node('c', dx1, dy1, dx2, dy2, dx3, dy3); }
    public ImportLogger smoothCurveTo(float x2, float y2, float x3, float y3) { return node('S', x2, y2, x3, y3); }
    public ImportLogger smoothCurveBy(float dx2, float dy2, float dx3, float dy3) { return node('s', dx2, dy2, dx3, dy3); }
    /**
     * close records 'Z' with an empty args array.
     */
    public ImportLogger close() { return node('Z'); }
}
