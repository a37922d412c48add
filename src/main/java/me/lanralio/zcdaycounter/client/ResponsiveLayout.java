/*
 * Fits a box of content onto the screen. resolve first lowers the requested scale until the scaled
 * box fits inside the screen minus a margin on each side. It then maps normalized x and y
 * positions, clamped to 0 to 1, onto centres that range from touching one margin to touching the
 * other. normalizedForCenter inverts that mapping for one axis.
 */
package me.lanralio.zcdaycounter.client;

final class ResponsiveLayout {
    private static final float MAX_MARGIN = 4F;

    private ResponsiveLayout() {}

    /**
     * On a 320x240 screen with 60x9 content at scale 3, the margins are 4 and the space is
     * 312x232. The limits 5.2 and about 25.8 leave scale 3, giving a 180x27 box. x = 0.5 then
     * places its centre at 94 + 132 * 0.5 = 160.
     */
    static Result resolve(int screenWidth, int screenHeight, float contentWidth, float contentHeight, double x, double y, float requestedScale) {
        float horizontalMargin = margin(screenWidth);
        float verticalMargin = margin(screenHeight);
        float availableWidth = Math.max(0F, screenWidth - horizontalMargin * 2F);
        float availableHeight = Math.max(0F, screenHeight - verticalMargin * 2F);
        // A negative requested scale becomes 0, which collapses the box to zero size.
        float scale = Math.max(0F, requestedScale);
        // Zero-size content skips the fit, so there is no division by zero.
        if (contentWidth > 0F) {
            scale = Math.min(scale, availableWidth / contentWidth);
        }
        if (contentHeight > 0F) {
            scale = Math.min(scale, availableHeight / contentHeight);
        }
        float width = contentWidth * scale;
        float height = contentHeight * scale;
        float centerX = center(screenWidth, horizontalMargin, width, x);
        float centerY = center(screenHeight, verticalMargin, height, y);
        return new Result(centerX, centerY, scale, centerX - width / 2F, centerY - height / 2F, width, height);
    }

    static double normalizedForCenter(double center, int screenSize, float elementSize) {
        float safeMargin = margin(screenSize);
        double minimum = safeMargin + elementSize / 2D;
        double maximum = screenSize - safeMargin - elementSize / 2D;
        // When the box fills the whole axis there is no range to map, so the midpoint is returned,
        // matching center's fallback.
        if (maximum <= minimum) {
            return 0.5D;
        }
        return clamp((center - minimum) / (maximum - minimum));
    }

    private static float center(int screenSize, float safeMargin, float elementSize, double position) {
        float minimum = safeMargin + elementSize / 2F;
        float maximum = screenSize - safeMargin - elementSize / 2F;
        if (maximum <= minimum) {
            return screenSize / 2F;
        }
        return (float) (minimum + (maximum - minimum) * clamp(position));
    }

    private static float margin(int screenSize) {
        // Margins never exceed half the screen. A 6-wide screen gets 3, and a negative size gets
        // 0.
        return Math.min(MAX_MARGIN, Math.max(0F, screenSize / 2F));
    }

    private static double clamp(double value) {
        return Math.max(0D, Math.min(1D, value));
    }

    record Result(float centerX, float centerY, float scale, float x, float y, float width, float height) {}
}
