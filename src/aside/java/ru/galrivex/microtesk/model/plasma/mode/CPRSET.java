/*
 * Mirrors CPRGET in the other direction: action writes the current Shared.tempCPR value into the
 * Shared.CPR entry at the 8-bit index i, so what lands there is whatever tempCPR holds at that
 * moment.
 */
package ru.galrivex.microtesk.model.plasma.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class CPRSET extends AddressingMode
{
    public static final String NAME = "CPRSET";

    private static final class Info extends AddressingMode.InfoAndRule
    {
        Info()
        {
            super(
                CPRSET.class,
                CPRSET.NAME,
                null,
                new ArgumentDecls()
                .add("i", Type.CARD(8))
                );
        }

        @Override
        public AddressingMode create(Map<String, Primitive> args)
        {
            final Immediate i = getArgument("i", args);
            return new CPRSET(i);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate i;

    public CPRSET
    (final Immediate i)
    {
        this.i = i;
    }

    @Override
    public void action()
    {
        // For i = 5 this replaces CPR[5] with tempCPR and leaves tempCPR unchanged; the index is
        // loaded at action time.
        Shared.CPR.access(i.access().load())
        .store(Shared.tempCPR.access().load());
    }
}
