/*
 * Draws a rounded-rectangle frame filled with a diagonal three-colour gradient. The outer rounded
 * rect is filled after the inner one, inset by borderWidth, is clipped out, so only a band
 * borderWidth wide is painted. Width, radius and colours come from the OutlinedGradientButton
 * styleable, with defaults of 10 px and white, red and black. The shader is rebuilt when the size
 * changes and when any colour setter runs. The geometry setters only invalidate, because onDraw
 * rebuilds the path on every frame.
 */
package com.minevex.coreui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class OutlinedGradientContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Width and radius are in pixels; XML values are converted by getDimension.
     */
    private var borderWidth = 10f
    private var cornerRadius = 10f
    private val path = Path()
    private val borderPaint = Paint()
    private var startColor = Color.WHITE
    private var centerColor = Color.RED
    private var endColor = Color.BLACK

    init {
        // FILL style makes the outer path a solid area, and the clip then shapes it into a frame.
        borderPaint.style = Paint.Style.FILL

        // Obtener los atributos XML si los hay
        context.obtainStyledAttributes(attrs, R.styleable.OutlinedGradientButton, 0, 0).apply {
            borderWidth =
                getDimension(R.styleable.OutlinedGradientButton_borderWidth, borderWidth)
            cornerRadius =
                getDimension(R.styleable.OutlinedGradientButton_cornerRadius, cornerRadius)
            startColor =
                getColor(R.styleable.OutlinedGradientButton_startColor, startColor)
            centerColor =
                getColor(R.styleable.OutlinedGradientButton_centerColor, centerColor)
            endColor = getColor(R.styleable.OutlinedGradientButton_endColor, endColor)
            // The typed array is recycled only after every attribute has been read.
            recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from the top-left to the bottom-right corner. With null positions, the
        // three colours are spaced evenly at 0, 0.5 and 1.
        val gradient = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(startColor, centerColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
        borderPaint.shader = gradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Crear el camino usando RoundRect directamente
        path.rewind()
        // The inner radius is reduced by half the border width. Example: a radius of 10 and a
        // width of 10 give an inner rect inset 10 px on every side with a radius of 5.
        path.addRoundRect(
            borderWidth, // left
            borderWidth, // top
            width - borderWidth, // right
            height.toFloat() - borderWidth, // bottom
            cornerRadius - borderWidth / 2,
            cornerRadius - borderWidth / 2,
            Path.Direction.CCW
        )

        // The inner shape is excluded from all later drawing in this pass, so the following fill
        // reaches only the frame.
        canvas.clipOutPath(path)
        // The same Path object is reset and reused for the outer shape.
        path.rewind()
        path.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            Path.Direction.CCW
        )

        canvas.drawPath(path, borderPaint)
    }

    private fun updateGradient() {
        // Before layout, the size is zero and no shader is built. onSizeChanged creates one once
        // the view has a size.
        if (width > 0 && height > 0) {
            val gradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(startColor, centerColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
            borderPaint.shader = gradient
            invalidate()
        }
    }

    // Métodos para cambiar los atributos desde Kotlin
    fun setCornerRadius(radius: Float) {
        // Only the path depends on the radius, and onDraw rebuilds it, so a redraw is enough.
        cornerRadius = radius
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        borderWidth = width
        invalidate()
    }

    /**
     * Setting all three colours together rebuilds the shader once, where the single setters
     * rebuild it once each.
     */
    fun setGradientColors(start: Int, center: Int, end: Int) {
        startColor = start
        centerColor = center
        endColor = end
        updateGradient()
    }

    fun setStartColor(color: Int) {
        startColor = color
        updateGradient()
    }

    fun setCenterColor(color: Int) {
        centerColor = color
        updateGradient()
    }

    fun setEndColor(color: Int) {
        endColor = color
        updateGradient()
    }
}
