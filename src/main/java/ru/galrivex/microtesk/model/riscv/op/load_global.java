/*
 * Reads 1, 2, 4 or 8 bytes at a byte address from a memory of 64-bit words and writes the result
 * into vars.rd_var. The 1-, 2- and 4-byte results are zero- or sign-extended to XWORD first. The
 * word index is the address shifted right by 3, and the low three address bits give the byte
 * offset inside that word, with byte 0 at bits 7..0. An access that runs past the end of a word
 * combines the top of word mem_index with the bottom of word mem_index + 1. Every intermediate
 * value is kept in a TempVars field.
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

public final class load_global extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "load_global", load_global.class, null);

      addArgument("tmp_address_op", TypeDefs.XWORD);
      addArgument("load_type", Type.CARD(4));
      addArgument("sign_type", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate tmp_address_op = (Immediate) getArgument("tmp_address_op", args);
      final Immediate load_type = (Immediate) getArgument("load_type", args);
      final Immediate sign_type = (Immediate) getArgument("sign_type", args);

      return new load_global(tmp_address_op, load_type, sign_type);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate tmp_address_op;
  public final Immediate load_type;
  public final Immediate sign_type;

  public load_global(
      final Immediate tmp_address_op,
      final Immediate load_type,
      final Immediate sign_type) {
    this.tmp_address_op = tmp_address_op;
    this.load_type = load_type;
    this.sign_type = sign_type;

    addArgument("tmp_address_op", tmp_address_op);
    addArgument("load_type", load_type);
    addArgument("sign_type", sign_type);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Dropping the three offset bits gives the index of the 64-bit word, which is coerced to 53
    // bits. Example: address 0x1006 gives index 0x200 and byte offset 6.
    vars.mem_index.access().store(Data.coerce(Type.CARD(53), tmp_address_op.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 3))));
    // load_type is a size in bytes. A value other than 1, 2, 4 or 8 matches no branch and leaves
    // rd_var unchanged, though mem_index has already been written.
    if (load_type.access().load().equals(Data.valueOf(Type.CARD(4), 1))){
      // Bit offset = byte offset * 8, at most 56, which fits in six bits. A single byte never
      // crosses a word boundary, so one slice is enough.
      vars.tmp_bit_offset.access().store(Data.zeroExtend( Type.CARD(6), tmp_address_op.access().bitField(2, 0).load()).multiply(Data.valueOf( Type.CARD(6), 8)));
      vars.tmp_byte.access().store(pe.MEM.access(vars.mem_index.access().load()).
                                   bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf( Type.CARD(6), 7)), 
                                   vars.tmp_bit_offset.access().load()).
                                   load());
      // A sign_type of 0 zero-extends and any other value sign-extends; the 2- and 4-byte cases
      // repeat this rule, and the 8-byte case has no extension step.
      if (sign_type.access().load().equals(Data.valueOf( TypeDefs.BIT, 0))){
         vars.rd_var.access().store(Data.zeroExtend(TypeDefs.XWORD, vars.tmp_byte.access().load()));
      } else {
         vars.rd_var.access().store(Data.signExtend(TypeDefs.XWORD, vars.tmp_byte.access().load()));
      }
    } else if (load_type.access().load().equals(Data.valueOf(Type.CARD(4), 2))){
      // Offsets 0 to 6 keep the halfword inside one word, since offset 6 ends at bit 48 + 15 = 63;
      // only offset 7 straddles two words.
      if (!(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 7)))){
        vars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD( 6), tmp_address_op.access().bitField(2, 0).load()).multiply(Data.valueOf( Type.CARD(6), 8)));
        vars.tmp_half.access().store(pe.MEM.access(vars.mem_index.access().load()).
                                     bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf( Type.CARD(6), 15)), 
                                     vars.tmp_bit_offset.access().load()).
                                     load());
      } else {
        // The first argument of concat supplies the high bits, so byte 0 of the next word becomes
        // the upper byte and bits 63..56 of the current word the lower byte. Example: address
        // 0x1007 puts word 0x201 bits 7..0 above word 0x200 bits 63..56.
        vars.tmp_half.access().store(Location.concat(pe.MEM.access(vars.mem_index.access( ).load().add(Data.valueOf( Type.CARD(53), 1))).bitField(7, 0),
                                                   pe.MEM.access(vars.mem_index.access().load()).bitField(63, 56)));
      }
      if (sign_type.access().load().equals(Data.valueOf( TypeDefs.BIT, 0))){
        vars.rd_var.access().store(Data.zeroExtend(TypeDefs.XWORD, vars.tmp_half.access().load()));
      } else {
        vars.rd_var.access().store(Data.signExtend(TypeDefs.XWORD, vars.tmp_half.access().load()));
      }
    } else if (load_type.access().load().equals(Data.valueOf(Type.CARD(4), 4))){
      vars.tmp_bit_offset.access().store(Data.zeroExtend( Type.CARD(6), tmp_address_op.access().bitField(2, 0).load()).multiply(Data.valueOf( Type.CARD(6), 8)));
      // Offsets below 5 end at most at bit 32 + 31 = 63 and stay within one word; offsets 5, 6 and
      // 7 straddle two words.
      if ((tmp_address_op.access().bitField(2, 0).load().compareTo(Data.valueOf( Type.CARD( 3), 5)) < 0)){
        vars.tmp_word.access().store(pe.MEM.access(vars.mem_index.access().load()).
                                     bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf( Type.CARD(6), 31)), 
                                     vars.tmp_bit_offset.access().load()).
                                     load());
      } else {
        // tmp_dword1 holds the following word and tmp_dword2 the current one. Both are loaded
        // before the split, so the branches below only slice them.
        vars.tmp_dword1.access().store(pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf( Type.CARD(53), 1))).load());
        vars.tmp_dword2.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
        // Only offsets 5, 6 and 7 reach here, so the low two bits 1, 2 and 3 tell them apart.
        // Offset 5 takes 3 bytes from the current word and 1 from the next, offset 6 takes 2 and
        // 2, and offset 7 (the final else) takes 1 and 3.
        if (tmp_address_op.access().bitField(1, 0).load().equals(Data.valueOf( Type.CARD(2), 1))){
          vars.tmp_word.access().store(Location.concat(vars.tmp_dword1.access().bitField(7, 0),
                                                     vars.tmp_dword2.access( ).bitField(63, 40)));
        } else if(tmp_address_op.access().bitField(1, 0).load().equals(Data.valueOf( Type.CARD(2), 2))){
          vars.tmp_word.access().store(Location.concat(vars.tmp_dword1.access().bitField(15, 0),
                                                     vars.tmp_dword2.access().bitField(63, 48)));
        } else {
          vars.tmp_word.access().store(Location.concat(vars.tmp_dword1.access().bitField(23, 0),
                                                     vars.tmp_dword2.access().bitField(63, 56)));
        }
      }
      if (sign_type.access().load().equals(Data.valueOf( TypeDefs.BIT, 0))){
        vars.rd_var.access().store(Data.zeroExtend(TypeDefs.XWORD, vars.tmp_word.access().load()));
      } else {
        vars.rd_var.access().store(Data.signExtend(TypeDefs.XWORD, vars.tmp_word.access().load()));
      }
    } else if (load_type.access().load().equals(Data.valueOf(Type.CARD(4), 8))){
      // An 8-byte load fits in one word only at offset 0.
      if ((tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 0)))){
        vars.tmp_dword.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
      } else {
        vars.tmp_dword1.access().store(pe.MEM.access(vars.mem_index.access().load().add(Data.valueOf(Type.CARD(53), 1))).load());
        vars.tmp_dword2.access().store(pe.MEM.access(vars.mem_index.access().load()).load());
        // For an offset k from 1 to 7, the result is bits 8k-1..0 of the next word placed above
        // bits 63..8k of the current one. Example: offset 3 joins next bits 23..0 with current
        // bits 63..24, 24 + 40 = 64 bits.
        if (tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 1))){
          vars.tmp_dword.access().store(Location.concat(vars.tmp_dword1.access().bitField(7, 0),
                                                      vars.tmp_dword2.access().bitField(63, 8)));
        } else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 2))){
          vars.tmp_dword.access().store(Location.concat(vars.tmp_dword1.access().bitField(15, 0),
                                                      vars.tmp_dword2.access().bitField(63, 16)));
        } else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 3))){
          vars.tmp_dword.access().store(Location.concat(vars.tmp_dword1.access().bitField(23, 0),
                                                      vars.tmp_dword2.access().bitField(63, 24)));
        } else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 4))){
          vars.tmp_dword.access().store(Location.concat(vars.tmp_dword1.access().bitField(31, 0),
                                                      vars.tmp_dword2.access().bitField(63, 32)));
        } else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 5))){
          vars.tmp_dword.access().store(Location.concat( vars.tmp_dword1.access().bitField(39, 0),
                                                       vars.tmp_dword2.access( ).bitField(63, 40)));
        } else if(tmp_address_op.access().bitField(2, 0).load().equals(Data.valueOf( Type.CARD(3), 6))){
          vars.tmp_dword.access().store(Location.concat(vars.tmp_dword1.access().bitField(47, 0),
                                                      vars.tmp_dword2.access().bitField(63, 48)));
        } else {
          vars.tmp_dword.access().store(Location.concat(vars.tmp_dword1.access().bitField(55, 0),
                                                      vars.tmp_dword2.access().bitField(63, 56)));
        }
      }
      // No extension step here: tmp_dword is stored into rd_var exactly as assembled.
      vars.rd_var.access().store(vars.tmp_dword.access().load());
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
