/*
 * Models an addressing mode whose address is the processing element's DI value plus a 16-bit
 * displacement. Info registers the name, class, addR type and a WORD disp argument, and builds
 * instances from a map. syntax, image and action each run init first, storing mod 2 and rm 5 in
 * the shared temporaries. access computes DI plus disp as a Location.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_DI_D16 extends IsaPrimitive {
    public static final String NAME = "IAM_DI_D16";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, "IAM_DI_D16", IAM_DI_D16.class,
                  TypeDefs.addR);
            addArgument("disp", TypeDefs.WORD);
        }

        /**
         * The "disp" key here must match the name passed to addArgument in the constructor and in
         * the Info constructor.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            Immediate disp = (Immediate) getArgument("disp", args);
            return new IAM_DI_D16(disp);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    public final Immediate disp;

    public IAM_DI_D16(Immediate disp) {
        super();
        this.disp = disp;
        addArgument("disp", disp);
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);
        // Renders the mode as the decimal displacement followed by "[DI]", for example "-4[DI]" if
        // the loaded value's integer is -4.
        return String.format("%d[DI]", disp.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);
        // Builds the image from bits 7..0 and then bits 15..8 of disp, joined by Location.concat.
        return String.format("%s", Location.concat(disp.access().bitField(7, 0), disp.access().bitField(15, 8)).toString());
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // Writes mod 2 and rm 5; IAM_DI_D8 writes rm 5 as well but mod 1.
        vars.mod.access().store(Data.valueOf(Type.CARD(2), 2));
        vars.rm.access().store(Data.valueOf(Type.CARD(3), 5));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        // The image size of 2 corresponds to the two displacement bytes that image concatenates.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2 ));
    }

    @Override
    public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;

        // DI plus disp is cast to SWORD and then sign-extended to addR. A sum of 0x0200 stays
        // positive and extends with zeros; a sum of 0xFFF0 is negative and extends with ones into
        // any wider bits.
        return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, pe.DI.access().load().add(disp.access().load())))), vars);
    }
}
