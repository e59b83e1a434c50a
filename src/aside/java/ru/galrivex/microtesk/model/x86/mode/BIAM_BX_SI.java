/*
 * Models addressing through the BX and SI register pair with no displacement. Before producing
 * text or acting, each of syntax, image and action calls init, which writes mod 0 and rm 0 into
 * the shared PE state. access adds BX and SI, casts the sum to SWORD, sign-extends it to ADDR and
 * names the location with the syntax string.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIAM_BX_SI extends AddressingMode {
	public static final String NAME = "BIAM_BX_SI";
	private static final class Info extends AddressingMode.InfoAndRule {
		Info() { super(BIAM_BX_SI.class, NAME, /*returnType */ TypeDefs.ADDR, /*args*/new ArgumentDecls()); }
		@Override public AddressingMode create(Map<String, Primitive> args) {
			return new BIAM_BX_SI();
		}
	}
	public static final AddressingMode.IInfo INFO = new Info();
	// Syntax
	public String syntax(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append("BX");
		sb.append("+");
		sb.append("SI");
		sb.append("]");
		return sb.toString();
	}
	public String image(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		StringBuilder sb = new StringBuilder();
		// Returns an empty string since no displacement bytes follow the mode encoding.
		return sb.toString();
	}
	public void init(PEState peState) {
		PE pe = (PE) peState;
		pe.mod.access().store(Data.valueOf(Type.CARD(2), 0));
		pe.rm.access().store(Data.valueOf(Type.CARD(3), 0));
	}
	public void action(PEState peState) {
		PE pe = (PE) peState;
		// Leaves instr_size unchanged, unlike the displacement modes, since only the mod and rm
		// fields are set.
		init(pe);
	}

	@Override public Location access(PEState peState) {
		PE pe = (PE) peState;
		return new Location(Data.signExtend(TypeDefs.ADDR,
				Data.cast(TypeDefs.SWORD, pe.BX.access().load().add(pe.SI.access().load())))).setName(syntax(pe));
	}

}
