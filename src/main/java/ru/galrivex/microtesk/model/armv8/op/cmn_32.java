/*
 * Models the immediate form of cmn for REG_32 operands as a pseudo operation built from other
 * primitives. Info builds a bare cmn_32 from rn, imm12 and shift, and its #root shortcut
 * Info_instruction wraps the same operation in an instruction. The syntax, image and action paths
 * each call init first, which stores sf_53 as 0 and op_53 and S_53 as in cmn, so every later
 * reader of these shared temporaries sees this class's setting. action zero-extends rn's value to
 * DWORD and hands it to the same AddImmGeneral call that cmn uses, with destination index 31.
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

public final class cmn_32 extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "cmn_32", cmn_32.class, null);

            addArgument("rn", REG_32.INFO);
            addArgument("imm12", Type.CARD(12));
            addArgument("shift", Type.CARD(2));

            // The #root shortcut lets the same arguments build a cmn_32 already wrapped in an
            // instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * The casts require rn to be a REG_32 and the other two arguments to be Immediates. A
         * mismatch throws a ClassCastException.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rn = (REG_32)(getArgument("rn", args));
            final Immediate imm12 = (Immediate)(getArgument("imm12", args));
            final Immediate shift = (Immediate)(getArgument("shift", args));

            return new cmn_32(rn, imm12, shift);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "cmn_32", instruction.class, null);

            addArgument("rn", REG_32.INFO);
            addArgument("imm12", Type.CARD(12));
            addArgument("shift", Type.CARD(2));
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rn = (REG_32)(getArgument("rn", args));
            final Immediate imm12 = (Immediate)(getArgument("imm12", args));
            final Immediate shift = (Immediate)(getArgument("shift", args));

            return new instruction(new cmn_32(rn, imm12, shift));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG_32 rn;
    public final Immediate imm12;
    public final Immediate shift;

    public cmn_32(REG_32 rn, Immediate imm12, Immediate shift)
    {
        // PSEUDO means the effect comes from AddImmGeneral in action, not from this class.
        modifier = Primitive.Modifier.PSEUDO;

        this.rn = rn;
        this.imm12 = imm12;
        this.shift = shift;

        addArgument("rn", rn);
        addArgument("imm12", imm12);
        addArgument("shift", shift);
    }

    @Override
    public void init(final TemporaryVariables tempVars)
    {
    final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
        // sf_53 is the only value that differs from cmn's init. sp, aix and AddImmGeneral all read
        // it from tv, so changing it changes the operand text, the image and execution together.
        tv.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
        tv.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
        tv.S_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
        // The temporaries must be set before sp or aix read them.
        init(tv);
        // Register index 31 is shown through sp instead of rn's own text. Any other index prints
        // rn.text.
        return String.format(
                "cmn %s, %s",
                rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)) ? new sp(new Immediate(tv.sf_53.access())).text(tv) : rn.text(tv),
                new aix(new Immediate(tv.sf_53.access()), imm12, shift, new Immediate(tv.op_53.access()), new Immediate(tv.S_53.access())).text(tv)
        );
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
        // The image comes from aix's image padded to 22 characters, rn's image padded to 5, and
        // the value 31 padded to 5. Padding adds leading spaces only and never cuts a longer
        // string.
        init(tv);
        return String.format(
                "%22s%5s%5s",
                new aix(new Immediate(tv.sf_53.access()), imm12, shift, new Immediate(tv.op_53.access()), new Immediate(tv.S_53.access())).image(tv),
                rn.image(tv),
                Data.valueOf(TypeDefs.INDEX,31).toString()
        );
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars tv = (TempVars) tempVars;
        // init must come first because op_53, S_53 and sf_53 are read below. rn's loaded value is
        // zero-extended to DWORD, so AddImmGeneral receives the same operand type as in cmn. The
        // added upper bits are always zero, even when the top bit of the register value is set.
        init(tv);

        (new AddImmGeneral(
                new Immediate(Data.valueOf(TypeDefs.INDEX, 31)),
                new Immediate(rn.i.access()),
                new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(pe, tv).load())),
                imm12,
                shift,
                new Immediate(tv.op_53.access()),
                new Immediate(tv.S_53.access()),
                new Immediate(tv.sf_53.access())
        )).execute(pe, tv);
    }

    public void decode(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tempVars;
    }
}
