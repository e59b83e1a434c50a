/*
 * Defines a pseudo operation whose action writes a fixed set of start-up values into the ARMv8
 * model's processing-element state: feature-ID fields, PSTATE, the SCTLR, TCR, VTCR, TTBR, MAIR,
 * HCR and SCR fields, HaveEL flags and grain-size constants. The static INFO descriptor builds the
 * operation and registers a shortcut under "#root" that wraps it in an instruction, so it can
 * stand alone as an instruction. syntax and image return fixed text whatever the state, and only
 * action touches the processing element. The el1 variants run this action first and then overwrite
 * a few fields, so the stores here are their baseline.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class init_default_values extends IsaPrimitive {
        /**
         * Descriptor looked up by the name "init_default_values"; create ignores its argument map
         * because the operation takes no operands.
         */
        private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "init_default_values", init_default_values.class, null);
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args){
            return new init_default_values();
        }
    }

    /**
     * Shortcut descriptor paired with the "#root" context: create builds an instruction around a
     * fresh operation, so the caller gets the instruction form directly.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "init_default_values", instruction.class, null);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new instruction(new init_default_values());
        }
    }

    /**
     * Single descriptor built at class load; the el1 variants do not go through it but construct
     * this class directly.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Every instance is marked PSEUDO in the inherited modifier field, whether it comes from INFO,
     * the shortcut or an el1 variant.
     */
    public init_default_values() {
        modifier = Primitive.Modifier.PSEUDO;
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

    }

    /**
     * There are no operand fields to extract, so decoding changes no state.
     */
    public void decode(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

    }

    /**
     * The assembly text is the constant "nop" for every instance.
     */
    public String syntax(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

        init(vars);
        return String.format("%s", "nop");
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

        init(vars);
        return String.format("%s", "11010101000000110010000000011111");
    }

    /**
     * Casts procElem to PE, so any other ProcessingElement type throws ClassCastException before a
     * single store happens.
     */
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;

        init(vars);
// Each store wraps a constant in a Data of the field's own type; Type.CARD(n) is an n-bit unsigned
// type, so a CARD(4) field holds 0 to 15.
pe.ID_AA64MMFR0_EL1_PARange.access().store(Data.valueOf(Type.CARD(4), 5));
pe.ID_AA64MMFR0_EL1_TGran16.access().store(Data.valueOf(Type.CARD(4), 1));
pe.ID_AA64MMFR2_EL1_UAO.access().store(Data.valueOf(Type.CARD(4), 1));
pe.ID_AA64MMFR2_EL1_CnP.access().store(Data.valueOf(Type.CARD(4), 1));
// PSTATE_EL is 2 bits wide, so 3 is its largest value; both el1 variants later replace it with 1.
pe.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 3));
pe.PSTATE_SP.access().store(Data.valueOf(TypeDefs.BIT, 1));
// 15 in a 4-bit field sets all four DAIF bits (binary 1111).
pe.PSTATE_DAIF.access().store(Data.valueOf(Type.CARD(4), 15));
// MAIR, TTBR and VTTBR registers are cleared as whole DWORD values, while SCTLR, TCR, VTCR and HCR
// are set field by field.
pe.MAIR_EL1.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.MAIR_EL2.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.MAIR_EL3.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
// The EE bits start at 0 at every level; init_default_values_el1_bigend later sets only
// SCTLR_EL1_EE to 1.
pe.SCTLR_EL1_EE.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL2_EE.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL3_EE.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL1_I.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL2_I.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL3_I.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL1_C.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL2_C.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL3_C.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL1_M.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL2_M.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL3_M.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL1_WXN.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL2_WXN.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCTLR_EL3_WXN.access().store(Data.valueOf(TypeDefs.BIT, 0));
// TCR_EL1: both TBI bits set, IPS 5 in a 3-bit field, T0SZ and T1SZ 16 in 6-bit fields, and the
// granule, shareability, cacheability, EPD, HA, HD and HPD fields cleared.
pe.TCR_EL1_TBI1.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.TCR_EL1_TBI0.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.TCR_EL1_IPS.access().store(Data.valueOf(Type.CARD(3), 5));
pe.TCR_EL1_TG1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_SH1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_ORGN1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_IRGN1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_EPD1.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL1_T1SZ.access().store(Data.valueOf(Type.CARD(6), 16));
pe.TCR_EL1_TG0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_SH0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_ORGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_IRGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL1_EPD0.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL1_T0SZ.access().store(Data.valueOf(Type.CARD(6), 16));
// TCR_EL2 sets TBI, TBI0 and TBI1 all to 1; TBI0, TBI1, EPD0, EPD1, HPD0 and HPD1 use the one-bit
// CARD(1) type, while TBI, HPD, HA and HD use TypeDefs.BIT.
pe.TCR_EL2_TBI.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.TCR_EL1_HA.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL1_HD.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL1_HPD0.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL1_HPD1.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL2_TBI0.access().store(Data.valueOf(Type.CARD(1), 1));
pe.TCR_EL2_TBI1.access().store(Data.valueOf(Type.CARD(1), 1));
pe.TCR_EL2_T1SZ.access().store(Data.valueOf(Type.CARD(6), 16));
pe.TCR_EL2_TG1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_SH1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_ORGN1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_IRGN1.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_EPD0.access().store(Data.valueOf(Type.CARD(1), 0));
pe.TCR_EL2_EPD1.access().store(Data.valueOf(Type.CARD(1), 0));
pe.TCR_EL2_HPD0.access().store(Data.valueOf(Type.CARD(1), 0));
pe.TCR_EL2_HPD1.access().store(Data.valueOf(Type.CARD(1), 0));
pe.TCR_EL2_HPD.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL2_HA.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL2_HD.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL3_HA.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL3_HD.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TCR_EL3_HPD.access().store(Data.valueOf(TypeDefs.BIT, 0));
// TCR_EL2 PS and the table-0 fields are cleared, with T0SZ 16 as at EL1.
pe.TCR_EL2_PS.access().store(Data.valueOf(Type.CARD(3), 0));
pe.TCR_EL2_TG0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_SH0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_ORGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_IRGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL2_T0SZ.access().store(Data.valueOf(Type.CARD(6), 16));
// TCR_EL3 is given only a single set of table fields (TG0, SH0, ORGN0, IRGN0, T0SZ), with TBI 1,
// PS 0 and T0SZ 16 like the lower levels.
pe.TCR_EL3_TBI.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.TCR_EL3_PS.access().store(Data.valueOf(Type.CARD(3), 0));
pe.TCR_EL3_TG0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL3_SH0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL3_ORGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL3_IRGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.TCR_EL3_T0SZ.access().store(Data.valueOf(Type.CARD(6), 16));
// VTCR_EL2 matches the TCR table-0 pattern, T0SZ 16 and the rest cleared, with SL0 cleared as
// well.
pe.VTCR_EL2_PS.access().store(Data.valueOf(Type.CARD(3), 0));
pe.VTCR_EL2_TG0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.VTCR_EL2_SH0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.VTCR_EL2_ORGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.VTCR_EL2_IRGN0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.VTCR_EL2_SL0.access().store(Data.valueOf(Type.CARD(2), 0));
pe.VTCR_EL2_T0SZ.access().store(Data.valueOf(Type.CARD(6), 16));
pe.VTCR_EL2_HA.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.VTCR_EL2_HD.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TTBR0_EL1.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.TTBR0_EL2.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.TTBR0_EL3.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.TTBR1_EL1.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.VTTBR_EL2.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
// Every HCR_EL2 bit written here, and SCR_EL3 SIF and NS, is 0; PSTATE_PAN is also cleared among
// them.
pe.HCR_EL2_ID.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HCR_EL2_CD.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HCR_EL2_TGE.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.TTBR1_EL2.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
pe.HCR_EL2_E2H.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.PSTATE_PAN.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HCR_EL2_DC.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HCR_EL2_PTW.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HCR_EL2_VM.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCR_EL3_SIF.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.SCR_EL3_NS.access().store(Data.valueOf(TypeDefs.BIT, 0));
// All four HaveEL flags start at 1; both el1 variants clear EL2 and EL3 after running this action.
pe.HaveEL_EL0.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.HaveEL_EL1.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.HaveEL_EL2.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.HaveEL_EL3.access().store(Data.valueOf(TypeDefs.BIT, 1));
// Each GRAINSIZE_SS_n field holds the number n from its own name as a BYTE: 12, 14 and 16.
pe.GRAINSIZE_SS_12.access().store(Data.valueOf(TypeDefs.BYTE, 12));
pe.GRAINSIZE_SS_14.access().store(Data.valueOf(TypeDefs.BYTE, 14));
pe.GRAINSIZE_SS_16.access().store(Data.valueOf(TypeDefs.BYTE, 16));
pe.ID_AA64MMFR1_EL1_LO.access().store(Data.valueOf(Type.CARD(4), 1));
pe.ID_AA64MMFR1_EL1_HPDS.access().store(Data.valueOf(Type.CARD(4), 1));
pe.ID_AA64MMFR1_EL1_VH.access().store(Data.valueOf(Type.CARD(4), 1));
pe.ID_AA64MMFR1_EL1_XNX.access().store(Data.valueOf(Type.CARD(4), 1));
// Both PAN ID fields take 2, while the other ID_AA64MMFR1_EL1 fields here take 1.
pe.ID_AA64MMFR1_EL1_PAN.access().store(Data.valueOf(Type.CARD(4), 2));
pe.ID_MMFR3_EL1_PAN.access().store(Data.valueOf(Type.CARD(4), 2));
pe.ONES_TO_CHECK_REG.access().store(Data.valueOf(TypeDefs.DWORD, 1));
// Only bits 63 down to 60 of ID_AA64DFR0_EL1 are written, through bitField, with a NIBBLE of 8;
// its lower 60 bits keep whatever they held before.
pe.ID_AA64DFR0_EL1.access().bitField(63,60).store(Data.valueOf(TypeDefs.NIBBLE, 0x8));
// CopSDbg and CopDbg each take 8 in a 4-bit field.
pe.ID_DFR0_EL1_CopSDbg.access().store(Data.valueOf(Type.CARD(4), 8));
pe.ID_DFR0_EL1_CopDbg.access().store(Data.valueOf(Type.CARD(4), 8));
}


}
