/*
 * Each test opens a calculator screen from Screens.home(), types into its fields, clicks its
 * button and reads the result screen that Screens.next gives. Refused input is checked through the
 * latest toast. The mortgage test covers fund, business and combined loans under both repayment
 * methods, and the affordability test covers the loan that a monthly payment carries. The tax test
 * covers the rate chosen by area, and one test parses rate replies directly.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import static com.velvarex.checkhouse.Screens.text;
import static com.velvarex.checkhouse.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.mine.Ratebean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The calculators from the mine tab, checked against figures worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void mortgageUsesTheServersRatesForBothMethods() {
        Activity credit = Screens.open(Screens.home(), R.id.ll_mine_credit, HouseCreditActivity.class);
        // the stand-in's rateInfos: fund 3.25 % over five years
        Screens.waitFor(() -> text(credit, R.id.tv_cpf_rate).contains("3.25"));
        // An empty total price must be refused by its toast before any calculation.
        type(credit, R.id.et_total_price, "");
        credit.findViewById(R.id.bt_sure).performClick();
        assertEquals(credit.getString(R.string.total_price_not_null), ShadowToast.getTextOfLatestToast());

        // 100 is read in ten-thousands: 1,000,000 less 3 tenths down leaves the 700,000 lent.
        type(credit, R.id.et_total_price, "100");
        credit.findViewById(R.id.bt_sure).performClick();
        Activity result = Screens.next(CreditResultActivity.class);
        // 3 tenths down: 700,000 lent over 240 months at 3.25 % a year
        assertEquals("700000", text(result, R.id.total_loan_tv));
        // Equal instalments, with r = 0.0325 / 12 ≈ 0.0027083 and (1 + r)^240 ≈ 1.9139: 700,000 ×
        // r × 1.9139 / 0.9139 ≈ 3,970.37 a month. Paying that 240 times, less the loan, leaves
        // 252,888.87 of interest.
        assertEquals(3970.37, Double.parseDouble(text(result, R.id.inst_payment_tv)), 0.01);
        assertEquals(252888.87, Double.parseDouble(text(result, R.id.inst_total_inst_tv)), 0.01);
        // Equal principal: 700,000 / 240 = 2,916.67 of capital plus 700,000 × r = 1,895.83 of
        // interest makes 4,812.5 in the first month. Each later month is 2,916.67 × r ≈ 7.90 less,
        // and the interest totals 1,895.83 × 241 / 2 ≈ 228,447.91.
        assertEquals(4812.5, Double.parseDouble(text(result, R.id.capital_first_payment_tv)), 0.01);
        assertEquals(7.9, Double.parseDouble(text(result, R.id.capital_reduce_tv)), 0.01);
        assertEquals(228447.91, Double.parseDouble(text(result, R.id.capital_total_inst_tv)), 0.01);

        // the fund rate's 7折 float: 2.275 % a year
        credit.findViewById(R.id.rl_cpf).performClick();
        // The float choices show in a popup window, so their list is reached through the
        // application's latest popup, and position 0 is chosen.
        ListView floats = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.select_dialog_listview);
        floats.performItemClick(null, 0, 0);
        credit.findViewById(R.id.bt_sure).performClick();
        // The same instalment formula on the same 700,000, now with r = 0.02275 / 12.
        assertEquals(3633.07, Double.parseDouble(text(Screens.next(CreditResultActivity.class), R.id.inst_payment_tv)), 0.01);

        // business only: the server's 4.9 % over five years
        credit.findViewById(R.id.btn_rate2).performClick();
        credit.findViewById(R.id.bt_sure).performClick();
        // The instalment formula with r = 0.049 / 12 on the whole 700,000.
        assertEquals(4581.11, Double.parseDouble(text(Screens.next(CreditResultActivity.class), R.id.inst_payment_tv)), 0.01);

        // combined: either part typed, the other takes the rest of the 70
        credit.findViewById(R.id.btn_rate3).performClick();
        type(credit, R.id.et_cpf, "50");
        // Typing in one part rewrites the other field at once, with no click needed.
        assertEquals("20", text(credit, R.id.et_business));
        type(credit, R.id.et_business, "30");
        assertEquals("40", text(credit, R.id.et_cpf));
    }

    @Test
    public void aRateReplyWithoutRatesIsNoSuccess() {
        // A reply whose result is 1 keeps that value. A null reply must not be left at 0, the
        // success value.
        Ratebean error = new Ratebean();
        error.parseFromResponse("{\"result\":1}");
        assertEquals(1, error.result);
        Ratebean none = new Ratebean();
        none.parseFromResponse(null);
        assertNotEquals(0, none.result);
    }

    @Test
    public void affordabilityAddsSavingsToTheLoanThePaymentCarries() {
        Activity buy = Screens.open(Screens.home(), R.id.ll_mine_abality_buy_house, AbilityBuyActivity.class);
        // 50 is in ten-thousands, the 500,000 saved in the figure below.
        type(buy, R.id.have_amount_et, "50");
        type(buy, R.id.income_et, "10000");
        type(buy, R.id.month_pay_et, "5000");
        buy.findViewById(R.id.count_btn).performClick();
        // the empty area is refused with its message and nothing is started
        assertEquals(buy.getString(R.string.ability_calculat_area_no_null), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(buy).getNextStartedActivity());

        type(buy, R.id.area_et, "100");
        buy.findViewById(R.id.count_btn).performClick();
        Activity result = Screens.next(AbilityResultActivity.class);
        // 500,000 saved + 5,000 a month for 240 months at 0.375 % a month: 790,322.87 of loan
        assertEquals(1290322.87, Double.parseDouble(text(result, R.id.price_tv)), 0.01);
        assertEquals(12903.23, Double.parseDouble(text(result, R.id.single_price_tv)), 0.01);
    }

    @Test
    public void taxRateFollowsTheArea() {
        Activity taxes = Screens.open(Screens.home(), R.id.ll_mine_taxes, TaxesActivity.class);
        // With nothing typed, the missing unit price is the first thing refused.
        taxes.findViewById(R.id.tax_count_btn).performClick();
        assertEquals(taxes.getString(R.string.mine_tax_enter_unit_price), ShadowToast.getTextOfLatestToast());

        type(taxes, R.id.edit_tax_house_price, "10000");
        type(taxes, R.id.edit_tax_house_area, "80");
        taxes.findViewById(R.id.tax_count_btn).performClick();
        Activity small = Screens.next(TaxesResultActivity.class);
        // 80 m² at 10,000 a square metre gives the 800,000 taxable price, and at this area the
        // total tax is 1 % of it.
        assertEquals(800000.0, Double.parseDouble(text(small, R.id.taxation_price_tv)), 0.001);
        assertEquals(8000.0, Double.parseDouble(text(small, R.id.total_tax_tv)), 0.001);   // 1 %

        // From here on, the second-house type stays chosen. 100 m² gives 1,000,000, whose 1.5 % is
        // the 15,000 in qishuie_tv, and 150 m² gives 1,500,000, whose 3 % total is 45,000.
        taxes.findViewById(R.id.tax_two_house_type_btn).performClick();
        type(taxes, R.id.edit_tax_house_area, "100");
        taxes.findViewById(R.id.tax_count_btn).performClick();
        assertEquals(15000.0, Double.parseDouble(text(Screens.next(TaxesResultActivity.class), R.id.qishuie_tv)), 0.001); // 1.5 %

        type(taxes, R.id.edit_tax_house_area, "150");
        taxes.findViewById(R.id.tax_count_btn).performClick();
        assertEquals(45000.0, Double.parseDouble(text(Screens.next(TaxesResultActivity.class), R.id.total_tax_tv)), 0.001); // 3 %
    }
}
