/*
 * Performs a memory read of 1, 2, 4, 8 or 16 bytes at a byte address and leaves the result in the
 * shared temporary memLoadValue. It checks the size, then runs CheckAlignment to decide whether
 * the access is atomic. It reads either one 8-byte word, or two consecutive words into the 128-bit
 * temp_qword, through MemLoadSingle. The bytes are then shifted down to the address's byte offset,
 * byte-swapped when BigEndian reports 1, and cut to the requested width. Every intermediate value
 * passes through TempVars fields, so each nested primitive must finish execute before its output
 * field is read.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class MemLoad extends IsaPrimitive {
  /**
   * Describes the operation to the model by its kind, name, class and four typed arguments, and
   * builds instances from named argument maps.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() { 
      super(IsaPrimitiveKind.OP, "MemLoad", MemLoad.class, null);
      addArgument("address",  TypeDefs.DWORD);
      addArgument("size_op",  TypeDefs.BYTE);
      addArgument("acctype",  TypeDefs.AccType);
      addArgument("exclusive",  TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each argument is cast to Immediate, so a map entry of another primitive kind makes create
      // throw ClassCastException.
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate size_op = (Immediate) getArgument("size_op", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate exclusive = (Immediate) getArgument("exclusive", args);
      
      return new MemLoad(address,size_op,acctype,exclusive);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate address;
  public final Immediate size_op;
  public final Immediate acctype;
  public final Immediate exclusive;
  
  public MemLoad(Immediate address,Immediate size_op,Immediate acctype,Immediate exclusive) {
    // Marks the operation as internal; the addArgument calls register the values under the same
    // names that Info declares.
    modifier = Primitive.Modifier.INTERNAL;
    this.address = address;
    this.size_op = size_op;
    this.acctype = acctype;
    this.exclusive = exclusive;
    
    addArgument("address",address);
    addArgument("size_op",size_op);
    addArgument("acctype",acctype);
    addArgument("exclusive",exclusive);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    
      // Only sizes 1, 2, 4, 8 and 16 are accepted; any other value is traced with its number and
      // then asserted.
      if(!size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,1)) &&
         !size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,2)) &&
         !size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,4)) &&
         !size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,8)) &&
         !size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,16)))
      {
         Execution.trace("MemLoad size=%d is wrong.", new Object[]{size_op.access().load().bigIntegerValue()});
         // The condition here is the negation of the enclosing if, so inside this block it is
         // always false.
         Execution.assertion(
             (size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,1)) ||
             size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,2)) ||
             size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,4)) ||
             size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,8)) ||
             size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,16))
            ),
            "assert size IN {1, 2, 4, 8, 16}");
      }
      // CheckAlignment leaves its result in checkAlignmentValue. That value is copied to
      // WASALIGNED and is reused below to decide atomicity.
      new CheckAlignment(address,size_op,acctype,new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe__,vars__);
      pe__.WASALIGNED.access().store(vars__.checkAlignmentValue.access().load());
      // For a 16-byte access with acctype 1 or 3, atomicity depends only on the low three address
      // bits being zero. For example, 0x1008 gives 1 and 0x1004 gives 0. Every other access takes
      // the CheckAlignment result.
      if((size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,16))) &&  ((acctype.access().load().equals(Data.valueOf(TypeDefs.AccType,1))) ||
                                                                            (acctype.access().load().equals(Data.valueOf(TypeDefs.AccType,3))) ))
      {
        vars__.atomic.access().store(address.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3),0))? Data.valueOf(TypeDefs.BIT,1) : Data.valueOf(TypeDefs.BIT,0));
      }
    else
      {
        vars__.atomic.access().store(vars__.checkAlignmentValue.access().load());
      }

    // shifted_addr is the index of the 8-byte word that holds the first byte; for example, address
    // 0x1005 gives 0x200. Its bits 60..0 match the 61-bit address that MemLoadSingle takes.
    vars__.shifted_addr.access().store(address.access().load().shiftRight(Data.valueOf(TypeDefs.DWORD,3)));
      if(vars__.atomic.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
      {
         // data is not atomic. Need join two qwords
         Execution.assertion(size_op.access().load().compareTo(Data.valueOf(TypeDefs.BYTE,1)) > 0, "assert size > 1");
         // The word at shifted_addr fills bits 63..0 of temp_qword and the next word fills
         // 127..64, so a value that crosses a word boundary is contiguous in the 128 bits.
         new MemLoadSingle(new Immediate(vars__.shifted_addr.access().bitField(60,0)),size_op,acctype,exclusive).execute(pe__,vars__);
         vars__.temp_qword.access().bitField(63,0).store(vars__.memLoadSingleValue.access().load());
         new MemLoadSingle(new Immediate(vars__.shifted_addr.access().bitField(60,0).load().add(Data.valueOf(Type.CARD(61),1))),size_op,acctype,exclusive).execute(pe__,vars__);
         vars__.temp_qword.access().bitField(127,64).store(vars__.memLoadSingleValue.access().load());
         Execution.trace("MemLoad (not atomic or size-16): address=0x%x (shifted_addr=0x%x), size=%d, excl=%d, read data=0x%x",
                         new Object[]{address.access().load().bigIntegerValue(false),vars__.shifted_addr.access().load().bigIntegerValue(false),size_op.access().load().bigIntegerValue(),exclusive.access().load().bigIntegerValue(),vars__.temp_qword.access().load().bigIntegerValue(false)});
       }
    else
      {
       // One word is read and zero-extended to 128 bits, so the shared shift and byte selection
       // below work on both paths.
       new MemLoadSingle(new Immediate(vars__.shifted_addr.access().bitField(60, 0)), size_op, acctype, exclusive).execute(pe__, vars__);
         vars__.temp_qword.access().store(Data.zeroExtend(TypeDefs.QWORD, vars__.memLoadSingleValue.access().load()));
       Execution.trace("MemLoad (atomic): address=0x%x (shifted_addr=0x%x), size=%d, excl=%d, read data=0x%x",
                         new Object[]{address.access().load().bigIntegerValue(false),vars__.shifted_addr.access().load().bigIntegerValue(false),size_op.access().load().bigIntegerValue(),exclusive.access().load().bigIntegerValue(),vars__.temp_qword.access().bitField(63,0).load().bigIntegerValue(false)});
      }
      // Drops the bytes below the address's byte offset, using the low three address bits times 8
      // as the shift. For example, 0x1005 shifts right by 40 bits, which moves the byte at 0x1005
      // to bits 7..0.
      vars__.temp_qword.access().store(vars__.temp_qword.access().load().shiftRight(Data.zeroExtend(TypeDefs.BYTE,address.access().bitField(2,0).load()).multiply(Data.valueOf(TypeDefs.BYTE,8))));
      new BigEndian().execute(pe__, vars__);
      // When BigEndian reports 1, the low size bytes are concatenated starting from the lowest
      // byte, which reverses their order; for example, size 2 turns 0xAABB into 0xBBAA. Sizes 1
      // and 16 are left as they are.
      if(vars__.bigEndianValue.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))
      {
         if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,2)))
         {
            vars__.temp_qword.access().bitField(15,0).store(Location.concat(vars__.temp_qword.access().bitField(7,0),vars__.temp_qword.access().bitField(15,8)));
          }
         else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,4)))
         {
            vars__.temp_qword.access().bitField(31,0).store(Location.concat(vars__.temp_qword.access().bitField(7,0),vars__.temp_qword.access().bitField(15,8),vars__.temp_qword.access().bitField(23,16),vars__.temp_qword.access().bitField(31,24)));
          }
         else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,8)))
         {
            vars__.temp_qword.access().bitField(63,0).store(Location.concat(vars__.temp_qword.access().bitField(7,0),vars__.temp_qword.access().bitField(15,8),vars__.temp_qword.access().bitField(23,16),vars__.temp_qword.access().bitField(31,24),vars__.temp_qword.access().bitField(39,32),vars__.temp_qword.access().bitField(47,40),vars__.temp_qword.access().bitField(55,48),vars__.temp_qword.access().bitField(63,56)));
          }
       }
      // Only the requested width is kept. Sizes 1, 2 and 4 are zero-extended to 64 bits, size 8
      // copies the low 64 bits, and any other size, including 16, gets the fixed value 0xFF.
      if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,1)))
      {
         vars__.memLoadValue.access().store(Data.zeroExtend(TypeDefs.DWORD, vars__.temp_qword.access().bitField(7, 0).load()));
      }
      else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,2)))
      {
         vars__.memLoadValue.access().store(Data.zeroExtend(TypeDefs.DWORD, vars__.temp_qword.access().bitField(15, 0).load()));
      }
      else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,4)))
      {
         vars__.memLoadValue.access().store(Data.zeroExtend(TypeDefs.DWORD, vars__.temp_qword.access().bitField(31, 0).load()));
      }
      else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE, 8)))
      {
         vars__.memLoadValue.access().store(vars__.temp_qword.access().bitField(63, 0).load());
      }
      else
      {
         vars__.memLoadValue.access().store(Data.valueOf(TypeDefs.DWORD, 0xFF));
      }
  }
  
  @Override
  public void init(TemporaryVariables tempVars) {
    // Nothing is initialized here; the locals are unused.
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
