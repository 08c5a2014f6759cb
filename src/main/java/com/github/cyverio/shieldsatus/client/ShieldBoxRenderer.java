/*
 * Draws the translucent shield overlay as one or more axis-aligned 3D boxes, all written into the
 * shared QUADS buffer. render clamps progress, then reads opacity, both colors, padding and the
 * animation from ShieldConfig, and splits the padded box into ready and cooldown pieces to suit
 * the animation. ring builds a frame of four boxes around a center box. box emits six faces
 * through quad, which writes four colored vertices transformed by the current pose matrix. NONE,
 * the default branch, tints one whole box with the blended color instead of splitting it.
 */
package com.github.cyverio.shieldsatus.client;

import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4668;

import org.joml.Matrix4f;

/** Renders the colored cooldown box over the shield. */
public final class ShieldBoxRenderer {
   /** Half extents of the box and its depth range, before padding. */
   private static final float HALF_X = 4.5f / 12f;
   private static final float HALF_Y = 11f / 16f;
   private static final float MIN_Z = 0.68f / 16f;
   private static final float MAX_Z = 2.12f / 16f;

   private static final class_1921 QUADS = class_1921.method_24049(
         "shieldsatus:quads",
         class_290.field_1576,
         class_293.class_5596.field_27382,
         256,
         false,
         true,
         class_1921.class_4688.method_23598()
               .method_34578(class_4668.field_29442)
               .method_23615(class_4668.field_21370)
               .method_23603(class_4668.field_21345)
               .method_23604(class_4668.field_21346)
               .method_23616(class_4668.field_21350)
               .method_23617(false)
   );

   private ShieldBoxRenderer() {
   }

   public static void render(class_4587 poseStack, class_4597 bufferSource, float progress) {
      // Progress outside 0..1 would push split past the box edges, so clamping keeps both halves
      // inside ±hy.
      progress = Math.max(0f, Math.min(1f, progress));

      // Maps the opacity percent onto 0..255; the default 40% gives Math.round(102.0) = 102.
      int alpha = Math.round(ShieldConfig.opacityPercent * 255f / 100f);
      int cd = ShieldConfig.cooldownColor;   // cooldown
      int rd = ShieldConfig.readyColor;   // ready
      float hx = HALF_X + ShieldConfig.padding;
      float hy = HALF_Y + ShieldConfig.padding;

      class_4588 buf = bufferSource.getBuffer(QUADS);
      Matrix4f m = poseStack.method_23760().method_23761();

      switch (ShieldConfig.animation) {
         case TOP_DOWN -> {
            // split runs from hy at progress 0 down to -hy at 1. For example, hy = 0.7 and
            // progress 0.25 give split 0.35, so the top quarter is ready and the rest is cooldown.
            float split = hy - progress * (2f * hy);
            box(buf, m, -hx, hx, split, hy, rd, alpha);    // ready (top)
            box(buf, m, -hx, hx, -hy, split, cd, alpha);  // cooldown (below)
         }
         case BOTTOM_UP -> {
            // Mirror of TOP_DOWN: split rises from -hy to hy, so the ready part grows upward from
            // the bottom edge.
            float split = -hy + progress * (2f * hy);
            box(buf, m, -hx, hx, -hy, split, rd, alpha);    // ready (bottom)
            box(buf, m, -hx, hx, split, hy, cd, alpha);  // cooldown (above)
         }
         // CENTER_OUT grows a ready-colored center inside a cooldown frame. EDGES_IN passes 1 -
         // progress and swaps the colors, so a cooldown center shrinks while the ready frame
         // widens.
         case CENTER_OUT -> ring(buf, m, hx, hy, progress, cd, rd, alpha);
         case EDGES_IN -> ring(buf, m, hx, hy, 1f - progress, rd, cd, alpha);
         default -> box(buf, m, -hx, hx, -hy, hy, ShieldConfig.blend(cd, rd, progress), alpha);
      }
   }

   /** Ring (frame) of ring colors around a center hole of center colors; the center keeps growing toward the edges. */
   private static void ring(class_4588 buf, Matrix4f m, float hx, float hy, float scale, int ringRgb, int centerRgb, int alpha) {
      scale = Math.max(0f, Math.min(1f, scale));
      // Both half extents scale by the same factor. At scale 0, only the top and bottom strips are
      // non-empty, and together they cover the whole area. At scale 1, only the center box is
      // non-empty; the rest are skipped by box.
      float ix = hx * scale;
      float iy = hy * scale;
      // outer ring (top, bottom, left, right)
      box(buf, m, -hx, hx, iy, hy, ringRgb, alpha);
      box(buf, m, -hx, hx, -hy, -iy, ringRgb, alpha);
      // The side pieces span only -iy..iy, so they do not overlap the top and bottom strips, which
      // already cover the corners.
      box(buf, m, -hx, -ix, -iy, iy, ringRgb, alpha);
      box(buf, m, ix, hx, -iy, iy, ringRgb, alpha);
      // center fill
      box(buf, m, -ix, ix, -iy, iy, centerRgb, alpha);
   }

   private static void box(class_4588 buf, Matrix4f m, float minX, float maxX, float minY, float maxY, int rgb, int alpha) {
      // Skips boxes thinner than 1e-4 on either axis, which a split at an edge or a ring at scale
      // 0 or 1 produces; without this they would still emit six faces.
      if (maxX - minX < 1.0E-4f || maxY - minY < 1.0E-4f) {
         return;
      }
      // Unpacks 0xRRGGBB; for example, 0x00FF00 gives r 0, g 255, b 0.
      int r = rgb >> 16 & 255;
      int g = rgb >> 8 & 255;
      int b = rgb & 255;
      // Depth stays at MIN_Z..MAX_Z whatever the padding, because padding only widens X and Y.
      float z0 = MIN_Z;
      float z1 = MAX_Z;

      quad(buf, m, r, g, b, alpha, maxX, minY, z0, minX, minY, z0, minX, maxY, z0, maxX, maxY, z0); // front
      quad(buf, m, r, g, b, alpha, minX, minY, z1, maxX, minY, z1, maxX, maxY, z1, minX, maxY, z1); // back
      quad(buf, m, r, g, b, alpha, minX, minY, z0, minX, minY, z1, minX, maxY, z1, minX, maxY, z0); // left
      quad(buf, m, r, g, b, alpha, maxX, minY, z1, maxX, minY, z0, maxX, maxY, z0, maxX, maxY, z1); // right
      quad(buf, m, r, g, b, alpha, minX, maxY, z0, minX, maxY, z1, maxX, maxY, z1, maxX, maxY, z0); // top
      quad(buf, m, r, g, b, alpha, minX, minY, z1, minX, minY, z0, maxX, minY, z0, maxX, minY, z1); // bottom
   }

   private static void quad(class_4588 buf, Matrix4f m, int r, int g, int b, int a,
                            float x1, float y1, float z1, float x2, float y2, float z2,
                            float x3, float y3, float z3, float x4, float y4, float z4) {
      // Each vertex takes its position through m, then its color, then method_1344. Four such
      // calls make one face in the quad mode of QUADS.
      buf.method_22918(m, x1, y1, z1).method_1336(r, g, b, a).method_1344();
      buf.method_22918(m, x2, y2, z2).method_1336(r, g, b, a).method_1344();
      buf.method_22918(m, x3, y3, z3).method_1336(r, g, b, a).method_1344();
      buf.method_22918(m, x4, y4, z4).method_1336(r, g, b, a).method_1344();
   }
}
