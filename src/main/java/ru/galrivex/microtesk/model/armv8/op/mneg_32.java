/*
 * Describes the REG_32 form of the three-register multiply-negate and executes it through a
 * msub_32 primitive. The accumulator register index of that primitive is taken from ra_index. init
 * writes sf=0, o0=1 and ra_index=31 into the shared TempVars. syntax, image and action call init
 * first, so each sees those values. Info creates a bare instance, and the shortcut under "#root"
 * creates one wrapped in an instruction.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

final public class mneg_32 extends IsaPrimitive
{
    final static private class Info extends IsaPrimitiveInfoAnd
    {
        Info ()
        {
            super(IsaPrimitiveKind.OP, "mneg_32", mneg_32.class, null);

            // The operands are REG_32 modes, and create casts each argument fetched by name to
            // REG_32.
            addArgument("rd", REG_32.INFO);
            addArgument("rn", REG_32.INFO);
            addArgument("rm", REG_32.INFO);
            // The shortcut offers the same three REG_32 arguments but yields an instruction that
            // wraps a new mneg_32.
            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rd = (REG_32) getArgument("rd", args);
            final REG_32 rn = (REG_32) getArgument("rn", args);
            final REG_32 rm = (REG_32) getArgument("rm", args);
            return new mneg_32(rd, rn, rm);
        }
    }

    /**
     * This descriptor must stay aligned with Info: the same names and types, differing only in the
     * instruction wrapper it returns.
     */
    final static private class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction ()
        {
            super(IsaPrimitiveKind.OP, "mneg_32", instruction.class, null);

            addArgument("rd", REG_32.INFO);
            addArgument("rn", REG_32.INFO);
            addArgument("rm", REG_32.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rd = (REG_32) getArgument("rd", args);
            final REG_32 rn = (REG_32) getArgument("rn", args);
            final REG_32 rm = (REG_32) getArgument("rm", args);
            return new instruction(new mneg_32(rd, rn, rm));
        }
    }

    final static public IsaPrimitiveInfoAnd INFO = new Info();

    final public REG_32 rd;
    final public REG_32 rn;
    final public REG_32 rm;

    public mneg_32 (REG_32 rd, REG_32 rn, REG_32 rm)
    {
        this.modifier = Primitive.Modifier.NORMAL;

        this.rd = rd;
        this.rn = rn;
        this.rm = rm;
        addArgument("rd", rd);
        addArgument("rn", rn);
        addArgument("rm", rm);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // sf is 0 here, which is the only init value that differs from the REG-based variant. It
        // becomes the leading character of the image.
        vars__.sf.access().store(Data.valueOf(TypeDefs.BIT, 0));
        vars__.o0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // Index 31 is both the accumulator field in the image and the register index of the REG_32
        // accumulator built in action.
        vars__.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
    }

    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // The mnemonic text is identical to the REG-based variant. Any difference in the printed
        // operands comes only from REG_32.text.
        return String.format("mneg %s, %s, %s", rd.text(vars__), rn.text(vars__), rm.text(vars__));
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // The field order is sf, a fixed bit string, rm, o0, ra_index, rn, rd. Each %5s pads short
        // text with leading spaces to 5 characters but does not cut longer text.
        return String.format("%s0011011000%5s%s%5s%5s%5s", vars__.sf.access().load().toString(), rm.image(vars__), vars__.o0.access().load().toString(), vars__.ra_index.access().load().toString(), rn.image(vars__), rd.image(vars__));
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        // Running init before building msub_32 ensures ra_index holds 31 when it is wrapped as the
        // accumulator register.
        init(vars__);
        // mneg is msub with the zero register as the accumulator
        new msub_32(rd, rn, rm, new REG_32(new Immediate(vars__.ra_index.access()))).execute(pe__, vars__);
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
