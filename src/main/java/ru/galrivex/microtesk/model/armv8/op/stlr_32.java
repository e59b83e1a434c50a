/*
 * Models the 32-bit-source form of stlr: the value register rt uses the REG_32 mode, while the
 * base rn stays a 64-bit REG. Info and its #root shortcut Info_instruction create the bare or
 * instruction-wrapped op from rt and rn by name. syntax, image and action each call init first.
 * init stores nothing, so each result depends only on rt, rn and the fixed constants.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class stlr_32 extends IsaPrimitive
{
    /*
     * stlr_32 op
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "stlr_32", stlr_32.class, null);

            // rt is REG_32 and rn is REG. Swapping these argument types would make the casts in
            // create fail.
            this.addArgument("rt", REG_32.INFO);
            this.addArgument("rn", REG.INFO);

            this.addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rt = (REG_32) this.getArgument("rt", args);
            final REG rn = (REG) this.getArgument("rn", args);

            return new stlr_32(rt, rn);
        }
    }

    /*
     * stlr_32 wrapped into an instruction
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "stlr_32", instruction.class, null);

            this.addArgument("rt", REG_32.INFO);
            this.addArgument("rn", REG.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rt = (REG_32) this.getArgument("rt", args);
            final REG rn = (REG) this.getArgument("rn", args);

            // The instruction wrapper holds a fresh stlr_32 built from the same two registers.
            return new instruction(new stlr_32(rt, rn));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG_32 rt;
    public final REG rn;

    public stlr_32(REG_32 rt, REG rn)
    {
        super();

        // NORMAL marks this as a user-visible op, in contrast to the INTERNAL sp operand.
        super.modifier = Primitive.Modifier.NORMAL;

        this.rt = rt;
        this.rn = rn;

        this.addArgument("rt", rt);
        this.addArgument("rn", rn);
    }

    @Override
    public void init(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section init */
        {
        }
    }

    public String syntax(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // Prints the same stlr mnemonic as the 64-bit op; the two differ in text only through rt's
        // REG_32 rendering. Base index 31 is shown as sp, for example stlr <rt text>, [sp, #0].
        return String.format("stlr %s, [%s, #0]", rt.text(vars),
                                                  rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars));
    }

    @Override
    public String image(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // The prefix starts with 10, where stlr starts with 11; the remaining 20 fixed bits match.
        // rn then rt follow, each padded to width 5, for 32 characters in all.
        return String.format("1000100010011111111111%5s%5s", rn.image(vars),
                                                              rt.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempvars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // Uses AR_GENERAL_32, which accepts the REG_32 rt, with the fourth immediate 0x20 (32) in
        // place of stlr's 0x40. The other immediates match the other store ops.
        new AR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 0x1)),
                          rt, rn,
                          new Immediate(Data.valueOf(TypeDefs.BYTE, 0x20)),
                          new Immediate(Data.valueOf(TypeDefs.AccType, 0x6))).execute(pe, vars);
    }

    /**
     * Empty; decoding changes no state for this op.
     */
    public void decode(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section decode */
        {
        }
    }
}
