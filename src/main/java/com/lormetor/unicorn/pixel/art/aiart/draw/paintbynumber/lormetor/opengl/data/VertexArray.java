/*
 * Copies vertex floats into a native-order direct buffer that OpenGL ES can read, then points
 * shader attributes at slices of that one interleaved buffer.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.data;

import android.opengl.GLES20;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.constants.Constants;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class VertexArray
{
    private final FloatBuffer floatBuffer;

    public VertexArray(float[] vertexData)
    {
        floatBuffer = ByteBuffer
                .allocateDirect(vertexData.length * Constants.BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexData);
    }

    /**
     * dataOffset counts floats while stride counts bytes. The buffer position is moved to the
     * offset for the pointer call and then reset to 0, so every later call starts from the array's
     * beginning.
     */
    public void setVertexAttribPointer(int dataOffset, int attributeLocation, int componentCount, int stride)
    {
        ((Buffer) floatBuffer).position(dataOffset);
        GLES20.glVertexAttribPointer(attributeLocation, componentCount, GLES20.GL_FLOAT, false, stride, floatBuffer);
        GLES20.glEnableVertexAttribArray(attributeLocation);
        ((Buffer) floatBuffer).position(0);
    }
}
