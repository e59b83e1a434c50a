/*
 * Models the extended-register form of cmn for REG_32 operands as a pseudo operation. Info builds
 * it from rn, rm, option and imm3, and its #root shortcut Info_instruction wraps it in an
 * instruction. init sets no temporaries. syntax delegates the operand text to ex_reg_syntax_32
 * with index 31 first, and image places the operand fields between fixed bits led by 0. action
 * executes adds_ex_reg_32 with a REG_32 at index 31 as destination. Apart from these _32
 * counterparts and the leading image bit, the methods match cmn_ex_reg step for step.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmn_ex_reg_32 extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "cmn_ex_reg_32", cmn_ex_reg_32.class, null);

            addArgument("rn", REG_32.INFO);
            addArgument("rm", REG_32.INFO);
            addArgument("option", Type.CARD(3));
            addArgument("imm3", Type.CARD(3));

            // The #root shortcut lets the same arguments produce a cmn_ex_reg_32 wrapped in an
            // instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * rn and rm must be REG_32 and option and imm3 must be Immediates, or the casts throw a
         * ClassCastException.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rn = (REG_32)(getArgument("rn", args));
            final REG_32 rm = (REG_32)(getArgument("rm", args));
            final Immediate option = (Immediate)(getArgument("option", args));
            final Immediate imm3 = (Immediate)(getArgument("imm3", args));

            return new cmn_ex_reg_32(rn, rm, option, imm3);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "cmn_ex_reg_32", instruction.class, null);

            addArgument("rn", REG_32.INFO);
            addArgument("rm", REG_32.INFO);
            addArgument("option", Type.CARD(3));
            addArgument("imm3", Type.CARD(3));
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rn = (REG_32)(getArgument("rn", args));
            final REG_32 rm = (REG_32)(getArgument("rm", args));
            final Immediate option = (Immediate)(getArgument("option", args));
            final Immediate imm3 = (Immediate)(getArgument("imm3", args));

            return new instruction(new cmn_ex_reg_32(rn, rm, option, imm3));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG_32 rn;
    public final REG_32 rm;
    public final Immediate option;
    public final Immediate imm3;

    public cmn_ex_reg_32(REG_32 rn, REG_32 rm, Immediate option, Immediate imm3)
    {
        // PSEUDO marks an operation whose effect comes from adds_ex_reg_32 in action.
        modifier = Primitive.Modifier.PSEUDO;

        this.rn = rn;
        this.rm = rm;
        this.option = option;
        this.imm3 = imm3;

        addArgument("rn", rn);
        addArgument("rm", rm);
        addArgument("option", option);
        addArgument("imm3", imm3);
    }

    /**
     * No temporaries are needed, so init is empty. Callers still invoke it before reading tv.
     */
    @Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
        // ex_reg_syntax_32 receives index 31 and all four operands and builds the whole operand
        // text.
        init(tv);
        return String.format(
                "cmn %s",
                new ex_reg_syntax_32(new Immediate(Data.valueOf(TypeDefs.INDEX,31)), rn, rm, option, imm3).text(tv)
        );
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
        init(tv);
        // The leading bit is 0 here and 1 in cmn_ex_reg. The rest of the layout is the same: a
        // fixed literal, rm padded to 5, option to 3, imm3 to 3, rn padded to 5, then 11111.
        // Shorter strings get leading spaces and longer ones are kept whole.
        return String.format(
                "%s0101011001%5s%3s%3s%5s11111",
                Data.valueOf(TypeDefs.BIT, 0).toString(),
                rm.image(tv),
                option.access().load().toString(),
                imm3.access().load().toString(),
                rn.image(tv)
        );
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars tv = (TempVars) tempVars;
        // A fresh REG_32 at index 31 becomes the destination, and rn, rm, option and imm3 pass
        // through unchanged. adds_ex_reg_32 therefore does all the reading and flag updates.
        init(tv);

        (new adds_ex_reg_32(
                new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))),
                rn,
                rm,
                option,
                imm3
        )).execute(pe, tv);
    }

    public void decode(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
    }
}
