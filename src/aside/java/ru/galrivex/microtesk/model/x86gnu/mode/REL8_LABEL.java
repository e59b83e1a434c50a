/*
 * An addressing mode that produces one byte, the low eight bits of the word immediate target minus
 * the word immediate current. Info records the argument names and types, and create builds the
 * mode from an argument map by those names. image prints the byte, and access returns the same
 * byte in a location annotated with the temporaries. syntax returns an empty string, and init,
 * action and decode do nothing beyond casting the temporaries.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class REL8_LABEL extends IsaPrimitive
{
    public static final String NAME = "REL8_LABEL";

    @SuppressWarnings("serial")
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.MODE,
                NAME,
                REL8_LABEL.class,
                TypeDefs.BYTE);

            // These names must match the ones create reads and the constructor registers, because
            // every lookup is by string.
            addArgument("target", TypeDefs.WORD);
addArgument("current", TypeDefs.WORD);        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate target = (Immediate) getArgument("target", args);
            final Immediate current = (Immediate) getArgument("current", args);

            return new REL8_LABEL(target, current);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate target;
    public final Immediate current;

    public REL8_LABEL(
        Immediate target,
        Immediate current)
    {
        this.target = target;
        this.current = current;

        // The arguments are registered under the same names Info declares, so the framework can
        // find them on the built mode.
        addArgument("target", target);
addArgument("current", current);    }

    public String syntax(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

            return String.format("");
    }

    @Override
    public String image(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

            // The difference keeps only bits 7..0. For example, target 0x0105 and current 0x0100
            // give 0x05, while target 0x0100 and current 0x0105 give a difference of -5, whose low
            // byte is 0xFB.
            return String.format("%s", Data.cast(TypeDefs.BYTE, target.access().load().subtract((current.access().load())).bitField(7, 0)).toString());
    }

    @Override
    public void init(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

            }

    public void action(
        ProcessingElement processingElement,
        TemporaryVariables temporaries)
    {
        final PE pe = (PE) processingElement;
        final TempVars tmp = (TempVars) temporaries;

                    }

    public void decode(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;
    }

    @Override
    public Location access(
        ProcessingElement processingElement,
        TemporaryVariables temporaries)
    {
        final PE pe = (PE) processingElement;
        final TempVars tmp = (TempVars) temporaries;

            // This recomputes the byte that image prints, from the current values of both
            // immediates on each call, so access and image agree as long as neither immediate
            // changes between calls.
            return annotate(new Location(Data.cast(TypeDefs.BYTE, target.access().load().subtract((current.access().load())).bitField(7, 0))), tmp);
    }
}
