/*
 * Models an 8-bit immediate operand with no register and no memory address. Info registers a
 * BYTE-typed mode with one BYTE argument named "i". Unlike the displacement modes, none of its
 * methods writes the shared mod, rm or image-size temporaries. access returns the immediate's own
 * location, so reading it yields i's value.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IMM8 extends IsaPrimitive {
    public static final String NAME = "IMM8";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, "IMM8", IMM8.class,
                  TypeDefs.BYTE);
            addArgument("i", TypeDefs.BYTE);
        }

        /**
         * Reads the argument stored under "i", the key the constructor also registers; a
         * non-Immediate entry fails the cast.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            Immediate i = (Immediate) getArgument("i", args);
            return new IMM8(i);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    public final Immediate i;

    public IMM8(Immediate i) {
        super();
        this.i = i;
        addArgument("i", i);
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // Prints the value in decimal only, with no register suffix.
        return String.format("%d", i.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The image is the immediate's own string form.
        return String.format("%s", i.access().load().toString());
    }

    @Override
    public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;

        // Returns i's location annotated with the temporaries, not a computed address, so its
        // value is the operand itself.
        return annotate(i.access(), vars);
    }
}
