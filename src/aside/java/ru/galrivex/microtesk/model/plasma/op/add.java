/*
 * Models a three-register add with overflow detection. Info builds the bare operation from
 * arguments named rd, rs and rt, and its shortcut Info_instruction builds the same operation
 * wrapped in instruction. syntax and image render it as assembly text and as a 32-character field
 * string. action adds rs and rt in 33 bits and raises IntegerOverflow instead of writing rd when
 * the signed result does not fit.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class add extends Operation
{
    /**
     * The Shortcuts entry registers Info_instruction under "#root", so the same three arguments
     * can yield either a bare add or one wrapped in instruction.
     */
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                add.class,
                "add",
                new ArgumentDecls()
                .add("rd", R.INFO)
                .add("rs", R.INFO)
                .add("rt", R.INFO),
                new Shortcuts()
                .addShortcut(new Info_instruction(), "#root")
            );
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {
            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);
            final R rt = getArgument("rt", args);
            return new add(rd, rs, rt);
        }
    }

    /**
     * Uses instruction.class but keeps the name "add" and the same argument declarations,
     * producing new instruction(new add(...)); these declarations must stay in step with Info's.
     */
    private static final class Info_instruction extends InfoAndRule
    {
        Info_instruction()
        {
            super(
                instruction.class,
                "add",
                new ArgumentDecls()
                .add("rd", R.INFO)
                .add("rs", R.INFO)
                .add("rt", R.INFO));
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {

            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);
            final R rt = getArgument("rt", args);
            return new instruction(new add(rd, rs, rt));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rd;
    public final R rs;
    public final R rt;

    public add
    (final R rd,
     final R rs,
     final R rt)
    {
        // These checks run only when Java assertions are enabled; without them any R is accepted.
        assert R.INFO.isSupported(rd);
        assert R.INFO.isSupported(rs);
        assert R.INFO.isSupported(rt);

        this.rd = rd;
        this.rs = rs;
        this.rt = rt;
    }

    @Override
    public String syntax()
    {
        return String.format("add %s, %s, %s",
            rd.syntax(),
            rs.syntax(),
            rt.syntax());
    }

    @Override
    public String image()
    {
        // The layout is six opcode characters, then rs, rt and rd padded to five characters each,
        // then eleven trailing characters: 6 + 15 + 11 = 32. The fields follow encoding order, not
        // the rd-first order of syntax.
        return String.format("000000%5s%5s%5s00000100000",
            rs.image(),
            rt.image(),
            rd.image());
    }

    @Override
    public void action()
    {
        // 33-bit sum of sign-extended operands; bits 32 and 31 differ on overflow.
        Shared.temp33.access().store(
            Location.concat(rs.access().bitField(31, 0), rs.access().bitField(31, 31)).load()
            .add(
                Location.concat(rt.access().bitField(31, 0), rt.access().bitField(31, 31)).load()
                ));

        // For example, rs = 0x7FFFFFFF and rt = 1 sum to 0x080000000, where bit 32 is 0 and bit 31
        // is 1, so the exception is raised and rd keeps its old value. rs = 0xFFFFFFFF and rt = 1
        // leave 0 in the low 33 bits, so both bits are 0 and rd becomes 0.
        if (!Shared.temp33.access().bitField(32, 32).load().equals(
            Shared.temp33.access().bitField(31, 31).load()))
        {
            Execution.exception("IntegerOverflow");
        }
        else
        {
            rd.access().store(Shared.temp33.access().bitField(31, 0).load());
        }
    }
}
