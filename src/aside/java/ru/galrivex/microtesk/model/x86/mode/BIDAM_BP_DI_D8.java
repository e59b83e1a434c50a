/*
 * Models addressing through BP plus DI plus a signed 8-bit displacement. Like the other modes,
 * syntax, image and action call init first, which stores mod 1 and rm 3 into the shared PE state.
 * action also grows instr_size by one byte. access computes the address from the current register
 * values and the displacement.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BP_DI_D8 extends AddressingMode {
	public static final String NAME = "BIDAM_BP_DI_D8";
	private static final class Info extends AddressingMode.InfoAndRule {
		/**
		 * The displacement is declared SBYTE, so it is read as a signed byte.
		 */
		Info() { super(BIDAM_BP_DI_D8.class, NAME, /*returnType */ TypeDefs.ADDR, /*args*/ new ArgumentDecls().add("disp", TypeDefs.SBYTE)); }
		@Override public AddressingMode create(Map<String, Primitive> args) {
			Immediate disp = (Immediate) getArgument("disp", args);
			return new BIDAM_BP_DI_D8(disp);
		}
	}
	public static final AddressingMode.IInfo INFO = new Info();

	public final Immediate disp;
	public BIDAM_BP_DI_D8(Immediate disp) {
		this.disp = disp;
	}
	// Syntax
	public String syntax(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		StringBuilder sb = new StringBuilder();
		sb.append(disp.access(pe).load().bigIntegerValue());
		sb.append("[");
		sb.append("BP");
		sb.append("+");
		sb.append("DI");
		sb.append("]");
		return sb.toString();
	}
	public String image(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		StringBuilder sb = new StringBuilder();
		// Only one byte is printed, so no byte splitting is needed as in the 16-bit variant.
		sb.append(disp.access(pe).load().toString());
		return sb.toString();
	}
	public void init(PEState peState) {
		PE pe = (PE) peState;
		pe.mod.access().store(Data.valueOf(Type.CARD(2), 1));
		pe.rm.access().store(Data.valueOf(Type.CARD(3), 3));
	}
	public void action(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 1)));
	}

	@Override public Location access(PEState peState) {
		PE pe = (PE) peState;
		// Sign-extending the byte to WORD keeps negative offsets negative: a disp of -2 stays -2
		// as a word and subtracts 2 from BP+DI rather than adding 254.
		return new Location(Data.signExtend(TypeDefs.ADDR,
				Data.cast(TypeDefs.SWORD, pe.BP.access().load().add(pe.DI.access().load()).add(
						Data.signExtend(TypeDefs.WORD, disp.access(pe).load()))))).setName(syntax(pe));
	}

}
