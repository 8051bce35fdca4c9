package unnamed;

public final class ScaledDrawTask implements ConfigAction {
    public final PaintSource drawable;
    public final long end;
    public final PaintStyle paint;
    public final long start;

    public ScaledDrawTask(PaintSourceImpl drawable, long start, long end, PaintStyle paint) {
        super();
        this.drawable = drawable;
        this.start = start;
        this.end = end;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object target) {
        DrawTarget drawTarget = (DrawTarget) target;
        drawTarget.drawContent();
        DrawOps.draw(drawTarget, this.drawable, this.start, this.end, 0f, this.paint, 104);
        return UnitResult.VALUE;
    }
}
