/*
 * Models an add of a register and a Shared.SHORT immediate with no overflow test. action
 * sign-extends the immediate to Shared.WORD, adds it to rs through Shared.temp and copies the
 * result into rt. Info and its shortcut Info_instruction build the bare and the
 * instruction-wrapped forms from arguments named rt, rs and immediate.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class addiu extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                addiu.class,
                "addiu",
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
            return new addiu(rt, rs, immediate);
        }
    }

    /**
     * Declares the same name and arguments as Info but wraps the result in instruction; both lists
     * must change together.
     */
    private static final class Info_instruction extends InfoAndRule
    {
        Info_instruction()
        {
            super(
                instruction.class,
                "addiu",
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
            return new instruction(new addiu(rt, rs, immediate));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rt;
    public final R rs;
    public final Immediate immediate;

    public addiu
    (final R rt,
     final R rs,
     final Immediate immediate)
    {
        assert R.INFO.isSupported(rt);
        assert R.INFO.isSupported(rs);
        // These checks are active only with assertions enabled: both registers must be supported
        // by R.INFO and the immediate's type must equal Shared.SHORT.
        assert Shared.SHORT.equals(immediate.getType());

        this.rt = rt;
        this.rs = rs;
        this.immediate = immediate;
    }

    @Override
    public String syntax()
    {
        return String.format("addiu %s, %s, %d",
            rt.syntax(),
            rs.syntax(),
            immediate.access().load().bigIntegerValue());
    }

    @Override
    public String image()
    {
        // Uses the same layout as addi but with opcode characters 001001 instead of 001000:
        // opcode, rs, rt, then the immediate padded to 16 characters.
        return String.format("001001%5s%5s%16s",
            rs.image(),
            rt.image(),
            immediate.access().load().toString());
    }

    @Override
    public void action()
    {
        // Unlike addi, there is no 33-bit widening and no exception. An all-ones immediate
        // sign-extends to all ones in Shared.WORD, making the sum rs minus 1, and a sum past the
        // signed maximum is written to rt without any check.
        Shared.temp.access().store(
            rs.access().load().add(
                Data.signExtend(Shared.WORD, immediate.access().load())
            ));
        rt.access().store(Shared.temp.access().load());
    }
}
