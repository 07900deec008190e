/*
 * Draws a textured square as a six-vertex triangle fan, with its interleaved X, Y, S, T data held
 * in one VertexArray. bindData must run with the texture program in use before draw, because it
 * points that program's position and texture-coordinate attributes into the buffer. draw can also
 * blend the square over what is already drawn.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.objects;

import android.opengl.GLES20;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.constants.Constants;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.data.VertexArray;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.program.TextureShaderProgram;

public class BackgroundTable
{
    private static final int POSITION_COMPONENT_COUNT = 2;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * Each vertex holds 4 floats, so STRIDE is (2 + 2) * 4 = 16 bytes.
     */
    private static final int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT) * Constants.BYTES_PER_FLOAT;

    // X, Y, S, T
    private static final float[] VERTEX_DATA = {
        // Order of coordinates: X, Y, S, T
        // Triangle Fan
        0f,    0f, 8f, 8f,
        -1.2f, -1.2f, 0f, 16f,
        1.2f, -1.2f, 16f, 16f,
        1.2f, 1.2f, 16f, 0f,
        -1.2f, 1.2f, 0f, 0f,
        -1.2f, -1.2f, 0f, 16f,
    };

    private final VertexArray vertexArray;

    public BackgroundTable()
    {
        vertexArray = new VertexArray(VERTEX_DATA);
    }

    public void bindData(TextureShaderProgram textureProgram)
    {
        vertexArray.setVertexAttribPointer(0, textureProgram.getPositionAttributeLocation(),
                POSITION_COMPONENT_COUNT, STRIDE);

        // Texture coordinates begin 2 floats into each vertex, right after X and Y.
        vertexArray.setVertexAttribPointer(POSITION_COMPONENT_COUNT, textureProgram.getTextureCoordinatesAttributeLocation(),
                TEXTURE_COORDINATES_COMPONENT_COUNT, STRIDE);
    }

    public void draw(boolean transparent) {

        if (transparent) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // GL_ONE with GL_ONE_MINUS_SRC_ALPHA adds the source color unchanged and scales the
            // destination by one minus source alpha, which suits colors with alpha already
            // multiplied in.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }

        // Six vertices: the center, the four corners, and the first corner again to close the fan.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6);

        if (transparent) {
            // Blending is switched off again so it does not carry over into later draws.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }
}
