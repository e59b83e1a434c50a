/*
 * Models a jump-and-link over a 26-bit instruction index that also flips the ISA mode. action
 * first runs jal with the same instr_index and then inverts ISAMode, so the jump and link
 * themselves come entirely from jal. syntax prints the index in decimal after a <label>
 * placeholder, and image places the index's text after opcode 011101. Info builds the bare
 * operation, and the "#root" shortcut Info_instruction builds it wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class jalx extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jalx", jalx.class, null);
            // The argument is declared as a raw CARD(26) type rather than a mode, so create reads
            // it back as an Immediate.
            addArgument("instr_index", Type.CARD(26));

            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final Immediate instr_index = getArgument("instr_index", args);

            return new jalx(instr_index);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jalx", instruction.class, null);
            addArgument("instr_index", Type.CARD(26));
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final Immediate instr_index = getArgument("instr_index", args);

            return new instruction(new jalx(instr_index));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate instr_index;

    public jalx(Immediate instr_index) {
        // The immediate's type must equal CARD(26) exactly, and a value of any other width fails
        // this check when assertions are enabled.
        assert Type.CARD(26).equals(instr_index.getType());


        this.instr_index = instr_index;
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;


    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        return String.format("jalx <label>%d", instr_index.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The index text fills the 26 positions after the opcode, and %26s pads shorter text with
        // leading spaces.
        return String.format("011101%26s", instr_index.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // jal runs first with the shared pe and vars. The flip then reads ISAMode as jal left it,
        // so 0 becomes 1 and 1 becomes 0.
        new jal( instr_index).execute(pe, vars);
        pe.ISAMode.access().store(   pe.ISAMode.access().load().not());


    }

}
