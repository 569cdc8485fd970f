/*
 * Runs each ShieldMethodEnum entry through a fresh instance of its implementation class and
 * compares the output. The entries walked are recorded, so adding an entry without a case here
 * fails masksByEveryEntry. Each call also asserts isClean is true for CLEAN alone. Further tests
 * check sensitive-key masking leaves the input map unchanged, CUSTOMIZE without args, longer digit
 * runs in SMS text and SensitiveFieldEnum lookup.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.Mfield;
import com.alipay.tracer.biz.ShieldField;
import com.alipay.tracer.biz.enums.SensitiveFieldEnum;
import com.alipay.tracer.biz.enums.ShieldMethodEnum;
import com.alipay.tracer.biz.util.Shield;
import org.junit.Test;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShieldTest {

    static class Contact {
        @Mfield(num = 2)
        @ShieldField(method = ShieldMethodEnum.CELLPHONE)
        String phone = "13812345678";
        @Mfield(num = 1)
        String name  = "Li";
        @Mfield(num = 3)
        @ShieldField(method = ShieldMethodEnum.CLEAN)
        String token = "t";
    }

    private final Set<ShieldMethodEnum> walked = EnumSet.noneOf(ShieldMethodEnum.class);

    /**
     * With no varargs, args is an empty array rather than null, so CUSTOMIZE sees fewer than two
     * args.
     */
    private String shield(ShieldMethodEnum entry, Object value, String... args) throws Exception {
        walked.add(entry);
        Shield shield = entry.getImplementClass().newInstance();
        assertEquals(entry == ShieldMethodEnum.CLEAN, shield.isClean());
        return shield.shield(value, args);
    }

    @Test
    public void masksByEveryEntry() throws Exception {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("a", "1");
        map.put("b", "2");

        assertEquals("", shield(ShieldMethodEnum.CLEAN, "x"));
        // Both give "***" whatever the input length.
        assertEquals("***", shield(ShieldMethodEnum.ALL, "secret"));
        assertEquals("***", shield(ShieldMethodEnum.PASSWORD, "secret"));
        // A non-String value gives "null".
        assertEquals("null", shield(ShieldMethodEnum.PASSWORD, 42));
        // Six '*' appear whatever the hidden length: 19 digits give 16 characters here, as do 18
        // and 16 digits below.
        assertEquals("622202******0123", shield(ShieldMethodEnum.BEGIN6_END4, "6222021234567890123"));
        // Unlike BEGIN6_END4, the '*' count equals the hidden length: 11 - 7 = 4 here, and 12 - 7
        // = 5 for TELEPHONE.
        assertEquals("138****5678", shield(ShieldMethodEnum.BEGIN3_END4, "13812345678"));
        // The arg names the key to drop, so b is removed.
        assertEquals("{a=1}", shield(ShieldMethodEnum.MAP_KEY, map, "b"));
        // Keys not found sensitive pass through unchanged.
        assertEquals("{a=1, b=2}", shield(ShieldMethodEnum.MAP_SENSITIVE_KEY, map));
        assertEquals("622202******0123", shield(ShieldMethodEnum.BANK_CARD_NO, "6222021234567890123"));
        assertEquals("330106******1234", shield(ShieldMethodEnum.ID_CARD_NO, "330106199001011234"));
        assertEquals("913301******123X", shield(ShieldMethodEnum.COMPANY_REG_NO, "91330100MA2H123X"));
        assertEquals("138****5678", shield(ShieldMethodEnum.CELLPHONE, "13812345678"));
        assertEquals("057*****8090", shield(ShieldMethodEnum.TELEPHONE, "057188158090"));
        assertEquals("z*******@example.com", shield(ShieldMethodEnum.EMAIL, "zhangsan@example.com"));
        assertEquals("z*******", shield(ShieldMethodEnum.EMAIL, "zhangsan"));
        // The last '@' is at index 4, so end = 6 keeps "@c.com", front keeps "a", and 10 - 1 - 6 =
        // 3 characters are masked.
        assertEquals("a***@c.com", shield(ShieldMethodEnum.LOGIN_ID, "ab@b@c.com"));
        assertEquals("138****5678", shield(ShieldMethodEnum.LOGIN_ID, "13812345678"));
        assertEquals("*三丰", shield(ShieldMethodEnum.PERSON_NAME, "张三丰"));
        // "小明同学" keeps 1 character and masks the other 3.
        assertEquals("小***", shield(ShieldMethodEnum.NICK_NAME, "小明同学"));
        // Only the 11-digit number is masked; the surrounding text is kept.
        assertEquals("验证码已发送至138****5678，请查收",
            shield(ShieldMethodEnum.CELLPHONE_SMS, "验证码已发送至13812345678，请查收"));
        // "ABCDEFGHIJ" keeps 2 leading and 3 trailing characters and masks 10 - 5 = 5.
        assertEquals("AB*****HIJ", shield(ShieldMethodEnum.CUSTOMIZE, "ABCDEFGHIJ", "2", "3"));
        // A length of 3 does not exceed 2 + 3, so the value comes back unchanged.
        assertEquals("ABC", shield(ShieldMethodEnum.CUSTOMIZE, "ABC", "2", "3"));
        assertEquals("hello", shield(ShieldMethodEnum.DEFAULT, "hello"));
        assertEquals("{name=Li, phone=138****5678}", shield(ShieldMethodEnum.NESTED_OBJECT, new Contact()));
        assertEquals("null", shield(ShieldMethodEnum.NESTED_OBJECT, null));

        // Fails if any enum entry was not exercised above.
        assertEquals(EnumSet.allOf(ShieldMethodEnum.class), walked);
    }

    @Test
    public void masksSensitiveKeysOnACopy() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cardNo", "6222021234567890123");
        map.put("password", "x");
        map.put("memo", "m");
        // A copy taken before masking, used to prove the input map is not modified.
        Map<String, String> before = new HashMap<String, String>(map);

        String masked = shield(ShieldMethodEnum.MAP_SENSITIVE_KEY, map);

        // A HashMap's order is not fixed, so the test checks pieces rather than the whole string.
        assertTrue(masked, masked.contains("cardNo=622202******0123"));
        assertTrue(masked, masked.contains("password=***"));
        assertTrue(masked, masked.contains("memo=m"));
        assertEquals(before, map);
    }

    @Test
    public void masksEveryCharacterWithoutCustomizeArgs() throws Exception {
        assertEquals("****", shield(ShieldMethodEnum.CUSTOMIZE, "ABCD"));
    }

    @Test
    public void leavesLongerDigitRunsInSms() throws Exception {
        // The 15-digit run is not matched because the pattern refuses digits on either side of the
        // 11.
        assertEquals("单号138123456789012", shield(ShieldMethodEnum.CELLPHONE_SMS, "单号138123456789012"));
    }

    @Test
    public void findsNoSensitiveFieldForUnknownName() {
        // An unknown code gives null.
        assertNull(SensitiveFieldEnum.getEnumByCode("memo"));
        assertEquals(SensitiveFieldEnum.cardNo, SensitiveFieldEnum.getEnumByCode("cardNo"));
    }
}
