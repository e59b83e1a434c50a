/*
 * Models the two-register jump-and-link operation. Execution marks a branch, writes a link address
 * into rd, and sets the next program counter from rs. Info builds jalr2 from rd and rs, and the
 * "#root" shortcut Info_instruction builds it wrapped in an instruction. jalr and jalr_hb2 both
 * run a fresh jalr2 inside their own action, so edits to action here change their behaviour too.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class jalr2 extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jalr2", jalr2.class, null);
            addArgument("rd", R.INFO);
            addArgument("rs", R.INFO);

            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);

            return new jalr2(rd, rs);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jalr2", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("rs", R.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);

            return new instruction(new jalr2(rd, rs));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R rs;

    public jalr2(R rd, R rs) {
        assert R.INFO.isSupported(rd);
        assert R.INFO.isSupported(rs);


        this.rd = rd;
        this.rs = rs;
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;


    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The operands print in rd, rs order.
        return String.format("jalr %s, %s", rd.syntax(vars),rs.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The register fields are emitted rs first, then rd, the opposite of the order used in
        // syntax. The full five-character text of vars.hint fills the field before function code
        // 001001.
        return String.format("000000%5s00000%5s%5s001001", rs.image(vars), rd.image(vars) , vars.hint.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // BRANCH_INSTRUCTION and BRANCH are both set to 1 unconditionally, because no condition is
        // tested here.
        pe.BRANCH_INSTRUCTION.access().store( Data.valueOf(TypeDefs.BIT,1));
        // The link value is CIA plus 8; for example, CIA 0x1000 stores 0x1008 into rd. The store
        // happens before rs is read, so if rd and rs access the same location, the jump target is
        // the new link value.
        rd.access(pe, vars).store( pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD,8)));
        pe.BRANCH.access().store( Data.valueOf(TypeDefs.BIT,1));
        // When C0_CONFIG3_ISA is 0, the whole rs value becomes NEXTPC. Otherwise, bit 0 of rs is
        // split off into ISAMode.
        if( pe.C0_CONFIG3_ISA.access().load().equals( Data.valueOf(Type.CARD(2),0) )) {
            pe.NEXTPC.access().store( rs.access(pe, vars).load() );
        } else {
            vars.temp_bit.access().store( Data.valueOf(TypeDefs.BIT,0));
            // NEXTPC is rs bits 63..1 followed by the zero bit held in temp_bit; for example, rs
            // 0x2001 gives a target of 0x2000. Location.concat joins locations, which is why the
            // zero is stored in temp_bit first.
            pe.NEXTPC.access().store( Location.concat( rs.access(pe, vars).bitField(63,1),vars.temp_bit.access().bitField(0,0) ).load());
            // ISAMode takes bit 0 of rs as it was, so 0x2001 sets it to 1.
            pe.ISAMode.access().store( rs.access(pe, vars).bitField(0,0).load());
        }


    }

}
