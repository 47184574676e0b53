/*
 * Computes a price as base rate times starting point, scaled by the lift rate of the range the
 * point falls in.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.ResponsePrice;

public final class PriceCalculator {
    public static int calculatePrice(int startingPoint, ResponsePrice price) {
        int result = 0;
        // A null price or a starting point of zero or less returns 0.
        if (price == null || startingPoint <= 0) {
            return result;
        }
        // The first pass finds the lowest start and the highest end; maxlift is the lift rate of
        // the range that has the highest end.
        int minstart = Integer.MAX_VALUE, maxend = Integer.MIN_VALUE;
        float maxlift = 1;
        for(ResponsePrice.Suite each : price.getSuite()) {
            if(each.getStart() < minstart) {
                minstart = each.getStart();
            }
            if(each.getEnd() > maxend) {
                maxend = each.getEnd();
                maxlift = each.getLift_rate();
            }
        }
        for (ResponsePrice.Suite each : price.getSuite()) {
            if (startingPoint >= each.getStart() && startingPoint < each.getEnd()) {
                // The lift is truncated to one decimal before integer math: base 2, point 50 and
                // lift 1.25 give 2*50*12/10 = 120.
                result = price.getBase_rate() * startingPoint * (int) (each.getLift_rate() * 10) / 10;
            }
            // These checks run once per range, and later assignments overwrite earlier ones. A
            // point below every range gets the plain base rate.
            if (startingPoint < minstart) {
                result = price.getBase_rate() * startingPoint;
            }
            if (startingPoint >= maxend) {
                result = price.getBase_rate() * startingPoint * (int) (maxlift * 10) / 10;
            }
        }
        return result;
    }
}
