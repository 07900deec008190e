/*
 * Compiles and links a two-stage GLES 2.0 program. The vertex shader passes each position through
 * unchanged and forwards its texture coordinate through a varying, and the fragment shader samples
 * the texture at that coordinate. The constructor also makes the program current. Only the two
 * attribute locations are exposed, for callers to bind their vertex buffers to.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.program;

import android.opengl.GLES20;

/**
 * Links a shader program that draws a texture over positioned vertices, and gives the locations
 * of its position and texture coordinate attributes. Must be built on the GL thread.
 */
public class TextureShaderProgram
{
    private static final String A_POSITION = "a_Position";
    private static final String A_TEXTURE_COORDINATES = "a_TextureCoordinates";

    private static final String VERTEX_SHADER =
            "attribute vec4 " + A_POSITION + ";\n"
            + "attribute vec2 " + A_TEXTURE_COORDINATES + ";\n"
            + "varying vec2 v_TextureCoordinates;\n"
            + "void main() {\n"
            + "    v_TextureCoordinates = " + A_TEXTURE_COORDINATES + ";\n"
            + "    gl_Position = " + A_POSITION + ";\n"
            + "}\n";

    /**
     * ES 2.0 fragment shaders have no default float precision, so the mediump line is needed.
     * u_TextureUnit is never set here, and sampler uniforms start at 0 after linking, so texture
     * unit 0 is sampled.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D u_TextureUnit;\n"
            + "varying vec2 v_TextureCoordinates;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates);\n"
            + "}\n";

    /**
     * Looked up once, these locations are valid only for the program linked in this constructor.
     */
    private final int positionAttributeLocation;
    private final int textureCoordinatesAttributeLocation;

    public TextureShaderProgram()
    {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // Makes this program current on the calling thread's GL context, so that later draw calls
        // use it.
        GLES20.glUseProgram(program);
        // glGetAttribLocation returns -1 when the name is not an active attribute of the linked
        // program.
        positionAttributeLocation = GLES20.glGetAttribLocation(program, A_POSITION);
        textureCoordinatesAttributeLocation = GLES20.glGetAttribLocation(program, A_TEXTURE_COORDINATES);
    }

    /**
     * Returns the new shader's handle, ready to be attached to a program.
     */
    private static int compileShader(int type, String source)
    {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public int getPositionAttributeLocation()
    {
        return positionAttributeLocation;
    }

    public int getTextureCoordinatesAttributeLocation()
    {
        return textureCoordinatesAttributeLocation;
    }
}
