/*
 * Models an add of a register and a Shared.SHORT immediate with overflow detection. Info builds
 * the bare operation from rt, rs and immediate, and the shortcut Info_instruction builds it
 * wrapped in instruction. action widens rs and the immediate to 33 bits and adds them in
 * Shared.temp33. It then either raises IntegerOverflow or writes the low 32 bits into rt.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class addi extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                addi.class,
                "addi",
                new ArgumentDecls()
                .add("rt", R.INFO)
                .add("rs", R.INFO)
                .add("immediate", Shared.SHORT),
                new Shortcuts()
                .addShortcut(new Info_instruction(), "#root")
            );
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {
            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);
            final Immediate immediate = getArgument("immediate", args);
            return new addi(rt, rs, immediate);
        }
    }

    /**
     * Mirrors Info's name and declarations but creates new instruction(new addi(...)); a change to
     * one argument list must be made in both.
     */
    private static final class Info_instruction extends InfoAndRule
    {
        Info_instruction()
        {
            super(
                instruction.class,
                "addi",
                new ArgumentDecls()
                .add("rt", R.INFO)
                .add("rs", R.INFO)
                .add("immediate", Shared.SHORT));
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {

            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);
            final Immediate immediate = getArgument("immediate", args);
            return new instruction(new addi(rt, rs, immediate));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rt;
    public final R rs;
    public final Immediate immediate;

    public addi
    (final R rt,
     final R rs,
     final Immediate immediate)
    {
        assert R.INFO.isSupported(rt);
        assert R.INFO.isSupported(rs);
        // The immediate's type must equal Shared.SHORT exactly; like the register checks, this is
        // enforced only with assertions enabled.
        assert Shared.SHORT.equals(immediate.getType());

        this.rt = rt;
        this.rs = rs;
        this.immediate = immediate;
    }

    @Override
    public String syntax()
    {
        return String.format("addi %s, %s, %d",
            rt.syntax(),
            rs.syntax(),
            immediate.access().load().bigIntegerValue());
    }

    @Override
    public String image()
    {
        // The encoding order is opcode, rs, rt, then the immediate padded to 16 characters, giving
        // 6 + 10 + 16 = 32. rs precedes rt here, while syntax prints rt first.
        return String.format("001000%5s%5s%16s",
            rs.image(),
            rt.image(),
            immediate.access().load().toString());
    }

    @Override
    public void action()
    {
        // rs is sign-extended by repeating its bit 31 as bit 32, and the immediate by
        // Data.signExtend to CARD(33), so both operands share the 33-bit width that the overflow
        // test needs.
        Shared.temp33.access().store(
            Location.concat(rs.access().bitField(31, 0), rs.access().bitField(31, 31)).load().add(
                Data.signExtend(Type.CARD(33), immediate.access().load())));
        // For example, rs = 0x7FFFFFF0 plus an immediate of 16 gives 0x080000000; bits 32 and 31
        // differ, so IntegerOverflow is raised and rt is untouched. With rs = 0, an all-ones
        // immediate sign-extends to 0x1FFFFFFFF; both bits are 1, and rt becomes 0xFFFFFFFF.
        if (!Shared.temp33.access().bitField(32, 32).load().equals(
            Shared.temp33.access().bitField(31, 31).load()))
        {
            Execution.exception("IntegerOverflow");
        }
        else
        {
            rt.access().store(Shared.temp33.access().bitField(31, 0).load());
        }
    }
}
