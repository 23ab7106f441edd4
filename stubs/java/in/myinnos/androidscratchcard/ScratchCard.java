// Stand-in for the AndroidScratchCard library (in.myinnos.androidscratchcard), which the registry
// does not serve: a grey cover laid over the views beneath it. Dragging a finger erases the cover
// along the stroke; after each stroke step the OnScratchListener gets the share of the card that is
// uncovered, from 0 to 1 (counted on a 20 x 20 grid of cells).
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The cover is always a light-grey fill and the brush always 24dp wide, and no layout attributes
 * are read, unlike the library's ScratchCard, which takes its cover from app:scratchDrawable and
 * its stroke width from app:scratchWidth.
 */
public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int GRID = 20;
    private static final float BRUSH_DP = 24f;

    private final boolean[] revealed = new boolean[GRID * GRID];
    private int revealedCount;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap cover;
    private Canvas coverCanvas;
    private OnScratchListener listener;
    private float lastX, lastY;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(brushRadius() * 2);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    private float brushRadius() {
        return BRUSH_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            coverCanvas.drawColor(Color.LTGRAY);
            java.util.Arrays.fill(revealed, false);
            revealedCount = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                scratch(x, y, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                scratch(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Erases the cover along a stroke, marks the cells it touched and reports the uncovered share. */
    private void scratch(float x0, float y0, float x1, float y1) {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        if (coverCanvas != null) coverCanvas.drawLine(x0, y0, x1, y1, eraser);
        float r = brushRadius();
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) (length / (r / 2)));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps;
            float py = y0 + (y1 - y0) * s / steps;
            markCells(px, py, r);
        }
        invalidate();
        if (listener != null) {
            listener.onScratch(this, revealedCount / (float) (GRID * GRID));
        }
    }

    private void markCells(float px, float py, float r) {
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5f) * cellW, cy = (row + 0.5f) * cellH;
                int i = row * GRID + col;
                if (!revealed[i] && Math.hypot(cx - px, cy - py) <= r) {
                    revealed[i] = true;
                    revealedCount++;
                }
            }
        }
    }
}
