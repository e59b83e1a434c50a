/*
 * Defines a mode with no result type whose action reads the Shared.CPR entry at the 8-bit index i
 * and stores it into Shared.tempCPR, overwriting whatever tempCPR held before.
 */
package ru.galrivex.microtesk.model.plasma.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class CPRGET extends AddressingMode
{
    public static final String NAME = "CPRGET";

    /**
     * The null type means the mode yields no value and its whole effect lies in action; the single
     * argument i is declared as CARD(8) and fetched by that same name in create.
     */
    private static final class Info extends AddressingMode.InfoAndRule
    {
        Info()
        {
            super(
                CPRGET.class,
                CPRGET.NAME,
                null,
                new ArgumentDecls()
                .add("i", Type.CARD(8))
                );
        }

        @Override
        public AddressingMode create(Map<String, Primitive> args)
        {
            final Immediate i = getArgument("i", args);
            return new CPRGET(i);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate i;

    public CPRGET
    (final Immediate i)
    {
        this.i = i;
    }

    @Override
    public void action()
    {
        // Both the index and the entry are loaded when action runs, not at construction, so for i
        // = 5 tempCPR receives the current contents of CPR[5].
        Shared.tempCPR.access()
        .store(Shared.CPR.access(i.access().load()).load());
    }
}
