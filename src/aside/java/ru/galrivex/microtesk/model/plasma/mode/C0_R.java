/*
 * Describes an addressing mode that selects one entry of Shared.CPR from a 5-bit argument r and a
 * 3-bit argument s. Info builds instances from a map of named arguments. access returns the
 * selected location, named with its syntax text. action copies r and s into Shared.c0_r_number and
 * Shared.c0_r_sel.
 */
package ru.galrivex.microtesk.model.plasma.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * Coprocessor Register model
 */
public final class C0_R extends AddressingMode
{
    public static final String NAME = "C0_R";

    /**
     * Registers the mode under NAME with result type Shared.WORD, declaring r as CARD(5) and s as
     * CARD(3); create looks the two arguments up by those same names, so renaming one side alone
     * makes getArgument miss it.
     */
    private static final class Info extends AddressingMode.InfoAndRule
    {
        Info()
        {
            super(
                C0_R.class,
                C0_R.NAME,
                Shared.WORD,
                new ArgumentDecls()
                .add("r", Type.CARD(5))
                .add("s", Type.CARD(3)));
        }

        @Override
        public AddressingMode create(Map<String, Primitive> args)
        {
            final Immediate r = getArgument("r", args);
            final Immediate s = getArgument("s", args);
            return new C0_R(r,s);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate r;
    public final Immediate s;

    public C0_R
    (final Immediate r,
     final Immediate s)
    {
        this.r = r;
        this.s = s;
    }

    @Override
    public String syntax()
    {
        // Prints r after a dollar sign and s as a plain decimal, so r = 12 and s = 1 give "$12,
        // 1"; access reuses this text as the location name.
        return String.format("$%d, %d",
            r.access().load().bigIntegerValue(),
            s.access().load().bigIntegerValue());
    }

    @Override
    public void action()
    {
        // Records the raw r and s values in shared state; access does not read these fields but
        // recomputes its index from r and s each time.
        Shared.c0_r_number.access().store(r.access().load());
        Shared.c0_r_sel.access().store(s.access().load());
    }

    /**
     * With r at most 31 and s at most 7 the index tops out at 8 * 31 + 7 = 255, so the 8-bit
     * arithmetic never wraps; for r = 3 and s = 2 the selected entry is 26.
     */
    @Override
    public Location access()
    {
        // The register index is 8 * r + s, computed in 8 bits.
        return Shared.CPR.access(
            Data.valueOf(Type.CARD(8), 8)
            .multiply(Data.zeroExtend(Type.CARD(8), r.access().load()))
            .add(Data.zeroExtend(Type.CARD(8), s.access().load()))
            ).setName(syntax());
    }
}
