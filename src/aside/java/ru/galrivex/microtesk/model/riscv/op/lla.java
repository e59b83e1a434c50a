/*
 * Models a pseudo-instruction that loads into rd the address given by a delta operand plus a
 * signed 32-bit offset. It computes that sum and hands it to la as a DELTA_IMM operand. syntax,
 * image and action each call init first, which initializes the delta operand with the same
 * temporary variables before it is read.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.DELTA_IMM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lla extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "lla", lla.class, null);

            addArgument("rd", X.INFO);
            addArgument("delta", DELTA.INFO);
            addArgument("imm", Type.INT(32));
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            IsaPrimitive delta = getArgument("delta", args);
            Immediate imm = (Immediate) getArgument("imm", args);
            return new lla(rd, delta, imm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final IsaPrimitive delta;
    public final Immediate imm;

    public lla(X _rd, IsaPrimitive _delta, Immediate _imm)
    {
        rd = _rd;
        delta = _delta;
        imm = _imm;
        addArgument("rd", rd);
        addArgument("delta", delta);
        addArgument("imm", imm);
    }

    @Override
    public void init(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        delta.init(temp);
    }

    @Override
    public String syntax(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        init(temp);
        // The plus sign is added only for zero or positive offsets, because a negative number
        // already prints its own minus sign: offset 4 prints as the delta text followed by +4, and
        // offset -8 as the delta text followed by -8.
        return String.format(
            "lla %s, %s%s%d",
            rd.text(temp),
            delta.text(temp),
            imm.access().load().compareTo(Data.valueOf(Type.INT(32), 0)) >= 0 ? "+" : "",
            imm.access().load().bigIntegerValue());
    }

    @Override
    public String image(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        init(temp);
        // The delta value is read from temp.tmp_delta after init has run. The signed offset is
        // reinterpreted as an unsigned 32-bit value before the add, and the encoding is whatever
        // la produces for that sum.
        return String.format(
            "%s",
            new la(
                rd,
                new DELTA_IMM(
                    new Immediate(
                        temp.tmp_delta.access().load().add(
                            Data.cast(Type.CARD(32), imm.access().load()))))).image(temp));
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables p)
    {
        PE _pe = (PE) pe;
        TempVars temp = (TempVars) p;
        init(temp);
        // Unlike image, action reads the delta through its access on the processing element rather
        // than from temp.tmp_delta. The sum is built the same way and la is executed with it.
        new la(
            rd,
            new DELTA_IMM(
                new Immediate(
                    delta.access(_pe, temp).load().add(
                        Data.cast(Type.CARD(32), imm.access().load()))))).execute(_pe, temp);
    }
}
