/*
 * Describes a three-register multiply-negate and executes it by building a multiply-subtract
 * primitive. That primitive's accumulator register index comes from ra_index. init writes fixed
 * values of sf, o0 and ra_index into the shared TempVars. syntax, image and action each call init
 * first, so they read those fixed values whatever ran before. Info builds a bare instance, while
 * the shortcut registered under "#root" builds the same operation wrapped in an instruction.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

final public class mneg extends IsaPrimitive
{
    final static private class Info extends IsaPrimitiveInfoAnd
    {
        Info ()
        {
            super(IsaPrimitiveKind.OP, "mneg", mneg.class, null);

            // All three operands are REG addressing modes, and create casts each looked-up
            // argument to REG.
            addArgument("rd", REG.INFO);
            addArgument("rn", REG.INFO);
            addArgument("rm", REG.INFO);
            // The shortcut descriptor declares the same three arguments but produces an
            // instruction, so the operation can be created directly at the root level.
            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG rd = (REG) getArgument("rd", args);
            final REG rn = (REG) getArgument("rn", args);
            final REG rm = (REG) getArgument("rm", args);
            return new mneg(rd, rn, rm);
        }
    }

    /**
     * Its argument names and types repeat those of Info, but create wraps the new mneg in an
     * instruction. Both descriptors must change together when an argument changes.
     */
    final static private class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction ()
        {
            super(IsaPrimitiveKind.OP, "mneg", instruction.class, null);

            addArgument("rd", REG.INFO);
            addArgument("rn", REG.INFO);
            addArgument("rm", REG.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG rd = (REG) getArgument("rd", args);
            final REG rn = (REG) getArgument("rn", args);
            final REG rm = (REG) getArgument("rm", args);
            return new instruction(new mneg(rd, rn, rm));
        }
    }

    final static public IsaPrimitiveInfoAnd INFO = new Info();

    final public REG rd;
    final public REG rn;
    final public REG rm;

    public mneg (REG rd, REG rn, REG rm)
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
        // sf is 1 here, while the REG_32 variant stores 0. The o0 and ra_index values are the same
        // in both.
        vars__.sf.access().store(Data.valueOf(TypeDefs.BIT, 1));
        vars__.o0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // ra_index 31 is used twice: as the accumulator field of the image, and as the register
        // index of the accumulator handed to msub.
        vars__.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
    }

    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // Operands print in rd, rn, rm order, the same order the constructor takes them.
        return String.format("mneg %s, %s, %s", rd.text(vars__), rn.text(vars__), rm.text(vars__));
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // The field order in the image differs from the operand order: sf, a fixed bit string, rm,
        // o0, ra_index, rn, rd. rm, ra_index, rn and rd are each right-aligned to at least 5
        // characters and never truncated.
        return String.format("%s0011011000%5s%s%5s%5s%5s", vars__.sf.access().load().toString(), rm.image(vars__), vars__.o0.access().load().toString(), vars__.ra_index.access().load().toString(), rn.image(vars__), rd.image(vars__));
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        // Calling init here means action does not depend on whether syntax or image ran before it
        // on the same TempVars.
        init(vars__);
        // mneg is msub with the zero register as the accumulator
        new msub(rd, rn, rm, new REG(new Immediate(vars__.ra_index.access()))).execute(pe__, vars__);
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
