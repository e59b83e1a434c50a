/*
 * Collects the adc operation forms under one descriptor of kind OP named "adc", so that a lookup
 * by that name can choose among ten forms listed in INFO.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class adc extends IsaPrimitive
{
    public static final String NAME = "adc";

    private adc() {}

    /**
     * The order of the array sets the order in which the alternatives are listed.
     */
    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
        IsaPrimitiveKind.OP, NAME,  new IsaPrimitiveInfo[]
        {
            adc_m8r8.INFO, 
            adc_r8r8.INFO, 
            adc_r8m8.INFO, 
            adc_r8i8.INFO, 
            adc_m8i8.INFO, 
            adc_r16r16.INFO, 
            adc_r16m16.INFO, 
            adc_r16i16.INFO, 
            adc_m16i16.INFO, 
            adc_m16r16.INFO
        }
    );
}
