// Stand-in for the game's PoseStack: 2D translation and scale, enough to tell where a draw lands.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // Each pose is {translate x, translate y, scale x, scale y}.
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0F, 0F, 1F, 1F});
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    public void m_85849_() {
        poses.pop();
    }

    public float screenX(float x) { return poses.peek()[0] + x * poses.peek()[2]; }

    public float screenY(float y) { return poses.peek()[1] + y * poses.peek()[3]; }

    public float scale() { return poses.peek()[2]; }
}
