/*
 * Simulates a store of 1, 2, 4 or 8 bytes, selected by store_type, into a memory array of 64-bit
 * words reached through pe.MEM. The address is split into a word index (address shifted right by
 * 3) and a byte offset (the low three address bits). A store that fits in one word reads that
 * word, replaces the target bit range and writes it back. A store that crosses into the next word
 * loads both words, writes rs2_op across their joined bit fields and writes both back. The index,
 * offsets and word copies all live in the shared TempVars, so they are overwritten on each call.
 */
package ru.galrivex.microtesk.model.riscv.op;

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
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class store_global extends IsaPrimitive
{
	/**
	 * Describes the operation to the model framework: its kind, its name, the class to build, and
	 * three named, typed arguments that create later looks up by the same names.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "store_global", store_global.class, null);

			addArgument("tmp_address_op", TypeDefs.XWORD);
			addArgument("rs2_op", TypeDefs.XWORD);
			addArgument("store_type", Type.CARD(4));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			// Each argument is cast to Immediate, so passing a different primitive kind fails with
			// a ClassCastException here rather than in action.
			final Immediate tmp_address_op = (Immediate)getArgument("tmp_address_op", args);
			final Immediate rs2_op = (Immediate)getArgument("rs2_op", args);
			final Immediate store_type = (Immediate)getArgument("store_type", args);

			return new store_global(tmp_address_op, rs2_op, store_type);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate tmp_address_op;
	public final Immediate rs2_op;
	public final Immediate store_type;

	public store_global(
		final Immediate tmp_address_op, 
		final Immediate rs2_op, 
		final Immediate store_type)
	{
		this.tmp_address_op = tmp_address_op;
		this.rs2_op = rs2_op;
		this.store_type = store_type;

		// These names must match those registered in Info so that arguments can be looked up by
		// name on the built primitive.
		addArgument("tmp_address_op", tmp_address_op);
		addArgument("rs2_op", rs2_op);
		addArgument("store_type", store_type);
	}

    @Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

		// Word index into MEM: the address divided by 8, coerced to the 53-bit index type used for
		// every MEM access below. For address 0x1003 the index is 0x200 and the byte offset used
		// later is 3.
		vars.mem_index.access().store(Data.coerce(Type.CARD(53), tmp_address_op.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 3))));

		// store_type is compared against 1, 2, 4 and 8 in turn; any other value matches no branch
		// and writes nothing.
		if(store_type.access().load().equals(Data.valueOf(Type.CARD(4), 1)))
		{
			// Byte offset times 8 gives the low bit of the target field, so offset 3 gives bit 24
			// and the byte lands in bits 31..24 of the word.
			vars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(6), tmp_address_op.access().bitField(2, 0).load()).multiply(Data.valueOf(Type.CARD(6), 8)));
			vars.tmp_dword.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
			vars.tmp_dword.access().bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(6), 7)), vars.tmp_bit_offset.access().load()).store(rs2_op.access().bitField(7, 0).load());
			pe.MEM.access(vars.mem_index.access().load()).store(vars.tmp_dword.access().load());
			
		}
		else if(store_type.access().load().equals(Data.valueOf(Type.CARD(4), 2)))
		{
			// A halfword fits in one word for offsets 0 to 6; offset 6 fills bits 63..48. Only
			// offset 7 crosses into the next word.
			if((!tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 7))))
			{
				vars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(6), tmp_address_op.access().bitField(2, 0).load()).multiply(Data.valueOf(Type.CARD(6), 8)));
				vars.tmp_dword.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
				vars.tmp_dword.access().bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(6), 15)), vars.tmp_bit_offset.access().load()).store(rs2_op.access().bitField(15, 0).load());
				pe.MEM.access(vars.mem_index.access().load()).store(vars.tmp_dword.access().load());
				
			}
			else
			{
				// The concatenation places MEM[index+1] above MEM[index], so bits 71..56 cover the
				// top byte of the current word and the low byte of the next one.
				vars.tmp_qword.access().store(Location.concat((pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1)))), (pe.MEM.access(vars.mem_index.access().load()))));
				vars.tmp_qword.access().bitField(71, 56).store(rs2_op.access().bitField(15, 0).load());
				Location.concat((pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1)))), (pe.MEM.access(vars.mem_index.access().load()))).store(vars.tmp_qword.access().load());
				
			}
			
		}
		else if(store_type.access().load().equals(Data.valueOf(Type.CARD(4), 4)))
		{
			vars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(6), tmp_address_op.access().bitField(2, 0).load()).multiply(Data.valueOf(Type.CARD(6), 8)));
			// A 4-byte store fits for offsets 0 to 4; offset 4 fills bits 63..32, and offsets 5, 6
			// and 7 go to the split path.
			if(tmp_address_op.access().bitField(2, 0).load().compareTo(Data.valueOf(Type.CARD(3), 5)) < 0)
			{
				vars.tmp_dword.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
				vars.tmp_dword.access().bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(6), 31)), vars.tmp_bit_offset.access().load()).store(rs2_op.access().bitField(31, 0).load());
				pe.MEM.access(vars.mem_index.access().load()).store(vars.tmp_dword.access().load());
				
			}
			else
			{
				// The next word and the current word are copied into separate temporaries so that
				// one joined bit field can span both before either is written back.
				vars.tmp_dword1.access().store(pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1))).load());
				vars.tmp_dword2.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
				// Only offsets 5, 6 and 7 reach this point, so their low two bits (01, 10, 11)
				// tell them apart. Offset 5 puts 24 bits in bits 63..40 of the current word and 8
				// bits in bits 7..0 of the next.
				if(tmp_address_op.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 1)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(7, 0)), (vars.tmp_dword2.access().bitField(63, 40))).store(rs2_op.access().bitField(31, 0).load());
					
				}
				else if(tmp_address_op.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 2)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(15, 0)), (vars.tmp_dword2.access().bitField(63, 48))).store(rs2_op.access().bitField(31, 0).load());
					
				}
				else
				{
					Location.concat((vars.tmp_dword1.access().bitField(23, 0)), (vars.tmp_dword2.access().bitField(63, 56))).store(rs2_op.access().bitField(31, 0).load());
					
				}
				
				// Both whole words are written back, although only part of each has changed.
				pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1))).store(vars.tmp_dword1.access().load());
				pe.MEM.access(vars.mem_index.access().load()).store(vars.tmp_dword2.access().load());
				
			}
			
		}
		else if(store_type.access().load().equals(Data.valueOf(Type.CARD(4), 8)))
		{
			// At offset 0 the whole register value is stored into one word with no
			// read-modify-write.
			if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 0)))
			{
				pe.MEM.access(vars.mem_index.access().load()).store(rs2_op.access().load());
				
			}
			else
			{
				// For offset k from 1 to 7, the low 64-8k bits of rs2_op go to bits 63..8k of the
				// current word and the rest to bits 8k-1..0 of the next. At k = 3, 40 bits go to
				// bits 63..24 and 24 bits go to bits 23..0.
				vars.tmp_dword1.access().store(pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1))).load());
				vars.tmp_dword2.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
				if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 1)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(7, 0)), (vars.tmp_dword2.access().bitField(63, 8))).store(rs2_op.access().load());
					
				}
				else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 2)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(15, 0)), (vars.tmp_dword2.access().bitField(63, 16))).store(rs2_op.access().load());
					
				}
				else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 3)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(23, 0)), (vars.tmp_dword2.access().bitField(63, 24))).store(rs2_op.access().load());
					
				}
				else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 4)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(31, 0)), (vars.tmp_dword2.access().bitField(63, 32))).store(rs2_op.access().load());
					
				}
				else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 5)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(39, 0)), (vars.tmp_dword2.access().bitField(63, 40))).store(rs2_op.access().load());
					
				}
				else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 6)))
				{
					Location.concat((vars.tmp_dword1.access().bitField(47, 0)), (vars.tmp_dword2.access().bitField(63, 48))).store(rs2_op.access().load());
					
				}
				else
				{
					Location.concat((vars.tmp_dword1.access().bitField(55, 0)), (vars.tmp_dword2.access().bitField(63, 56))).store(rs2_op.access().load());
					
				}
				pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1))).store(vars.tmp_dword1.access().load());
				pe.MEM.access(vars.mem_index.access().load()).store(vars.tmp_dword2.access().load());
				
			}
			
		}
    }

	/**
	 * Does no work; the store needs no setup before action runs.
	 */
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		
    }

	@Override
    public void decode(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		
    }
}
