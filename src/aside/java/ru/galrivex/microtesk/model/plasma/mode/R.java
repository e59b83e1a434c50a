package ru.galrivex.microtesk.model.plasma.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * General Purpose Register
 */
public final class R extends AddressingMode
{
    public static final String NAME = "R";

    private static final class Info extends AddressingMode.InfoAndRule
    {
        Info()
        {
            super(
                R.class,
                R.NAME,
                Shared.WORD,
                new ArgumentDecls().add("i", Type.CARD(5)));
        }

        @Override
        public AddressingMode create(Map<String, Primitive> args)
        {
            final Immediate i = getArgument("i", args);
            return new R(i);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate i;

    public R(final Immediate i)
    {
        this.i = i;
    }

    @Override
    public String syntax()
    {
        return String.format("r%d", i.access().load().bigIntegerValue());
    }

    @Override
    public String image()
    {
        return String.format("%5s", i.access().load().toString());
    }

    @Override
    public Location access()
    {
        return Shared.GPR.access(i.access().load()).setName(syntax());
    }
}
