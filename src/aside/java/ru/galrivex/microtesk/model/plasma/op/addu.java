/*
 * Models a three-register add with no overflow test: action loads rs and rt, adds them and stores
 * the sum into rd. Info and its shortcut Info_instruction build the bare and the
 * instruction-wrapped forms from arguments named rd, rs and rt.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class addu extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                addu.class,
                "addu",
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
            return new addu(rd, rs, rt);
        }
    }

    /**
     * Shares Info's name and declarations; create differs only in wrapping the new addu in
     * instruction.
     */
    private static final class Info_instruction extends InfoAndRule
    {
        Info_instruction()
        {
            super(
                instruction.class,
                "addu",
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
            return new instruction(new addu(rd, rs, rt));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rd;
    public final R rs;
    public final R rt;

    public addu
    (final R rd,
     final R rs,
     final R rt)
    {
        // Each register argument must be accepted by R.INFO, which is checked only when Java
        // assertions are enabled.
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
        return String.format("addu %s, %s, %s",
            rd.syntax(),
            rs.syntax(),
            rt.syntax());
    }

    @Override
    public String image()
    {
        // Matches add's layout except for the final character, 1 instead of 0, which is the only
        // difference between the two encodings as written here. The fields run rs, rt, rd, five
        // characters each.
        return String.format("000000%5s%5s%5s00000100001",
            rs.image(),
            rt.image(),
            rd.image());
    }

    @Override
    public void action()
    {
        // Both operands are loaded before rd is written, so rd may name rs or rt. For rs =
        // 0x7FFFFFFF and rt = 1, rd receives the sum and no IntegerOverflow is raised, unlike in
        // add.
        rd.access().store(rs.access().load().add(rt.access().load()));
    }
}
