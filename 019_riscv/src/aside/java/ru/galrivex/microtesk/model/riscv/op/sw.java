/*
 * Models the word store with a base register plus a 12-bit immediate. action computes the byte
 * address from rs1 and the sign-extended immediate and turns it into an index into MEM, whose
 * entries hold 32 bits each. It then writes the low 32 bits of rs2 into one entry, or, for a
 * misaligned address, across two adjacent entries. syntax prints the offset(base) form, and image
 * splits the immediate around the register fields.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

//Store Word (S-type)
public final class sw extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "sw", sw.class, null);
			addArgument("rs2", X.INFO);
			addArgument("rs1", X.INFO);
			// The offset is declared as an unsigned 12-bit field, but action treats it as signed
			// by sign-extending it.
			addArgument("imm", Type.CARD(12));
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rs2 = (X) getArgument("rs2", args);
			final X rs1 = (X) getArgument("rs1", args);
			final Immediate imm = (Immediate) getArgument("imm", args);
			return new sw(rs2, rs1, imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "sw", instruction.class, null);
			addArgument("rs2", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("imm", Type.CARD(12));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rs2 = (X) getArgument("rs2", args);
			final X rs1 = (X) getArgument("rs1", args);
			final Immediate imm = (Immediate) getArgument("imm", args);
			return new instruction(new sw(rs2, rs1, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rs2;
	public final X rs1;
	public final Immediate imm;

	public sw(final X rs2, final X rs1, final Immediate imm) {
		assert X.INFO.isSupported(rs2);
		assert X.INFO.isSupported(rs1);
		assert Type.CARD(12).equals(imm.getType());

		this.rs2 = rs2;
		this.rs1 = rs1;
		this.imm = imm;

		addArgument("rs2", rs2);
		addArgument("rs1", rs1);
		addArgument("imm", imm);
	}

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		return String.format(
			"sw %s, %s(%s)",
			rs2.text(vars__),
			new print_imm12(imm).text(vars__),
			rs1.text(vars__)
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		// The immediate is split as the S-type layout requires: bits 11..5 lead the word, and bits
		// 4..0 sit between the three fixed bits and the opcode.
		return String.format(
			"%7s%s%s010%5s0100011",
			imm.access().bitField(11,5).load().toString(),
			rs2.image(vars__),
			rs1.image(vars__),
			imm.access().bitField(4,0).load().toString()
			);
	}

	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		// tmp_address and tmp_index are shared temporaries, so the later steps reread them instead
		// of recomputing. For example, rs1 = 0x1000 with imm bits 0xFFC, which is -4, gives
		// address 0x0FFC.
		vars__.tmp_address.access().store(
			rs1.access(pe__, vars__).load().add(
				Data.signExtend(
					TypeDefs.XWORD,
					imm.access().load()
				)
			)
		);

		// Shifting right by 2 turns the byte address into a word index: 0x1006 gives index 0x401
		// and leaves byte offset 2 in the low bits.
		vars__.tmp_index.access().store(
			vars__.tmp_address.access().load().shiftRight(
				Data.valueOf(TypeDefs.XWORD, 2)
			)
		);

		// The two low address bits choose one of four cases; zero means aligned, so the whole word
		// goes into a single entry.
		if (
			vars__.tmp_address.access().bitField(1,0).load().equals(
			Data.valueOf(Type.CARD(2),0)
			)) {

			pe__.MEM.access(
				vars__.tmp_index.access().load()
			).store(
				rs2.access(pe__, vars__).bitField(31,0).load()
				);

		} else if (
			vars__.tmp_address.access().bitField(1,0).load().equals(
			Data.valueOf(Type.CARD(2),1)
			)) {

			// Offset 1: the 24 high bits of the entry at index and the 8 low bits of the entry at
			// index+1 together form the 32-bit target, so the word straddles two entries.
			Location.concat(
				pe__.MEM.access(
					vars__.tmp_index.access().load().add(
						Data.valueOf(TypeDefs.XWORD, 1)
					)
				).bitField(7,0),
				pe__.MEM.access(
					vars__.tmp_index.access().load()
				).bitField(31,8)
			).store(
				rs2.access(pe__, vars__).bitField(31,0).load()
				);

		} else if (
			vars__.tmp_address.access().bitField(1,0).load().equals(
			Data.valueOf(Type.CARD(2),2)
			)) {

			// Offset 2 splits the target 16/16 between the same two entries; with address 0x1006
			// this writes MEM[0x401] bits 31..16 and MEM[0x402] bits 15..0.
			Location.concat(
				pe__.MEM.access(
					vars__.tmp_index.access().load().add(
						Data.valueOf(TypeDefs.XWORD, 1)
					)
				).bitField(15,0),
				pe__.MEM.access(
					vars__.tmp_index.access().load()
				).bitField(31,16)
			).store(
				rs2.access(pe__, vars__).bitField(31,0).load()
				);

		} else {

			// The remaining case, offset 3, takes bits 31..24 of the entry at index and the 24 low
			// bits of the next entry.
			Location.concat(
				pe__.MEM.access(
					vars__.tmp_index.access().load().add(
						Data.valueOf(TypeDefs.XWORD, 1)
					)
				).bitField(23,0),
				pe__.MEM.access(
					vars__.tmp_index.access().load()
				).bitField(31,24)
			).store(
				rs2.access(pe__, vars__).bitField(31,0).load()
				);
		}
	}
}
