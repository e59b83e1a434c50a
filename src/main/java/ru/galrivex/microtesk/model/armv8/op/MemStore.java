/*
 * Writes size_op bytes of data at a byte address by read-modify-write of whole 8-byte words. The
 * data is first copied into wdata, byte-swapped when BigEndian reports 1. CheckAlignment then
 * decides whether the access counts as atomic, and either one word or two consecutive words are
 * read through MemLoadSingle. A mask clears the target bytes at the address's byte offset, wdata
 * is OR-ed into that place, and the words are written back through MemStoreSingle. Like MemLoad,
 * it passes every intermediate result through TempVars fields.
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

public final class MemStore extends IsaPrimitive {
  /**
   * Declares the four arguments; data is declared as a 64-bit DWORD.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() { 
      super(IsaPrimitiveKind.OP, "MemStore", MemStore.class, null);
      addArgument("address",  TypeDefs.DWORD);
      addArgument("size_op",  TypeDefs.BYTE);
      addArgument("acctype",  TypeDefs.AccType);
      addArgument("data",  TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate size_op = (Immediate) getArgument("size_op", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate data = (Immediate) getArgument("data", args);
      
      return new MemStore(address,size_op,acctype,data);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate address;
  public final Immediate size_op;
  public final Immediate acctype;
  public final Immediate data;
  
  /**
   * Marks the operation as internal and registers the arguments under the names that Info
   * declares.
   */
  public MemStore(Immediate address,Immediate size_op,Immediate acctype,Immediate data) {
    modifier = Primitive.Modifier.INTERNAL;
    this.address = address;
    this.size_op = size_op;
    this.acctype = acctype;
    this.data = data;
    
    addArgument("address",address);
    addArgument("size_op",size_op);
    addArgument("acctype",acctype);
    addArgument("data",data);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    
    // Byte order is fixed before any memory is read, so wdata already holds its bytes in memory
    // order when it is merged below.
    new BigEndian().execute(pe__, vars__);
    if(vars__.bigEndianValue.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))
      {
      // Sizes 2, 4 and 8 have their low bytes concatenated from the lowest byte up, which reverses
      // their order; for example, 0x11223344 with size 4 becomes 0x44332211.
      if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,2)))
      {
        vars__.wdata.access().bitField(15,0).store(Location.concat(data.access().bitField(7,0),data.access().bitField(15,8)));
      }
      else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,4)))
      {
        vars__.wdata.access().bitField(31,0).store(Location.concat(data.access().bitField(7,0),data.access().bitField(15,8),data.access().bitField(23,16),data.access().bitField(31,24)));
      }
      else if(size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,8)))
      {
        vars__.wdata.access().bitField(63,0).store(Location.concat(data.access().bitField(7,0),data.access().bitField(15,8),data.access().bitField(23,16),data.access().bitField(31,24),data.access().bitField(39,32),data.access().bitField(47,40),data.access().bitField(55,48),data.access().bitField(63,56)));
      }
      else
      {
        // single bytes need no swapping
        vars__.wdata.access().store(data.access().load());
      }
    }
    else
    {
      vars__.wdata.access().store(data.access().load());
    }
    // Makes the same alignment and atomicity decision as MemLoad, except that CheckAlignment gets
    // 1 as its last argument.
    new CheckAlignment(address,size_op,acctype,new Immediate(Data.valueOf(TypeDefs.BIT,1))).execute(pe__,vars__);
    pe__.WASALIGNED.access().store(vars__.checkAlignmentValue.access().load());
    if((size_op.access().load().equals(Data.valueOf(TypeDefs.BYTE,16))) &&  ((acctype.access().load().equals(Data.valueOf(TypeDefs.AccType,1))) ||
                                                                            (acctype.access().load().equals(Data.valueOf(TypeDefs.AccType,3))) ))
      {
        vars__.atomic.access().store(address.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3),0))? Data.valueOf(TypeDefs.BIT,1) : Data.valueOf(TypeDefs.BIT,0));
      }
    else
      {
        vars__.atomic.access().store(vars__.checkAlignmentValue.access().load());
      }

    // Word index of the first byte; for example, address 0x1006 gives 0x200 with byte offset 6.
    vars__.shifted_addr.access().store(address.access().load().shiftRight(Data.valueOf(TypeDefs.DWORD,3)));
    
    if(vars__.atomic.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
      {
        // data is not atomic. Need join two qwords
        Execution.assertion(size_op.access().load().compareTo(Data.valueOf(TypeDefs.BYTE,1)) > 0, "assert size > 1");
        // Both words are read as full 8-byte loads with exclusive 0, so the bytes outside the
        // written range are kept when the words are written back.
        new MemLoadSingle(new Immediate(vars__.shifted_addr.access().bitField(60,0)),new Immediate(Data.valueOf(TypeDefs.BYTE,8)),acctype,new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe__,vars__);
        vars__.temp_qword.access().bitField(63,0).store(vars__.memLoadSingleValue.access().load());
        new MemLoadSingle(new Immediate(vars__.shifted_addr.access().bitField(60,0).load().add(Data.valueOf(Type.CARD(61),1))),new Immediate(Data.valueOf(TypeDefs.BYTE,8)),acctype,new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe__,vars__);
        vars__.temp_qword.access().bitField(127,64).store(vars__.memLoadSingleValue.access().load());
        
        // The mask has ones in the low size*8 bits and zeros above them. Example: size 2 gives (1
        // << 16) - 1 = 0xFFFF. 129 bits let size 16 form 1 << 128 without overflow.
        vars__.mask_qword.access().store(Data.valueOf(Type.CARD(129),1).shiftLeft(size_op.access().load().multiply(Data.valueOf(TypeDefs.BYTE,8))).subtract(Data.valueOf(Type.CARD(129),1)));
        // The mask is moved to the byte offset, cut to 128 bits and inverted before it clears
        // bytes of temp_qword.
        vars__.temp_qword.access().store(vars__.temp_qword.access().load().and(Data.cast(TypeDefs.QWORD,vars__.mask_qword.access().load().shiftLeft(Data.valueOf(TypeDefs.BYTE,8).multiply(Data.zeroExtend(TypeDefs.BYTE,address.access().bitField(2,0).load()))).bitField(127,0)).not()));
        // wdata is zero-extended to 128 bits and moved to the byte offset, then OR-ed into the
        // cleared bytes. For example, address 0x1006 with size 4 fills bits 48..79, which are the
        // last two bytes of word 0x200 and the first two of word 0x201.
        vars__.temp_qword.access().store(vars__.temp_qword.access().load().or(Data.zeroExtend(TypeDefs.QWORD,vars__.wdata.access().load()).shiftLeft(Data.valueOf(TypeDefs.BYTE,8).multiply(Data.zeroExtend(TypeDefs.BYTE,address.access().bitField(2,0).load())))));

        // The low half goes back to shifted_addr and the high half to the next word, which are the
        // same two words that were read.
        new MemStoreSingle(new Immediate(vars__.shifted_addr.access().bitField(60,0)),size_op,acctype,new Immediate(Data.valueOf(TypeDefs.BIT,0)),new Immediate(vars__.temp_qword.access().bitField(63,0))).execute(pe__,vars__);
        new MemStoreSingle(new Immediate(vars__.shifted_addr.access().bitField(60,0).load().add(Data.valueOf(Type.CARD(61),1))),size_op,acctype,new Immediate(Data.valueOf(TypeDefs.BIT,0)),new Immediate(vars__.temp_qword.access().bitField(127,64))).execute(pe__,vars__);
        Execution.trace("MemStore (not atomic or size-16): address=0x%x (shifted_addr=0x%x), size=%d, written data=0x%x",
                  new Object[]{address.access().load().bigIntegerValue(false),vars__.shifted_addr.access().load().bigIntegerValue(false),size_op.access().load().bigIntegerValue(),vars__.temp_qword.access().load().bigIntegerValue(false)});
      }
    else
      {

        // On the single-word path, one word is read as an 8-byte load, merged in the 64-bit
        // temp_dword and written back.
        new MemLoadSingle(new Immediate(vars__.shifted_addr.access().bitField(60, 0)), new Immediate(Data.valueOf(TypeDefs.BYTE,8)), acctype, new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe__, vars__);
        vars__.temp_dword.access().store(vars__.memLoadSingleValue.access().load());
        
        // This is the same mask built in 65 bits, so size 8 can form 1 << 64. For size 8 all 64
        // low bits are set, so after the cast to 64 bits and inversion the mask is zero.
        vars__.mask_dword.access().store(Data.valueOf(Type.CARD(65),1).shiftLeft(size_op.access().load().multiply(Data.valueOf(TypeDefs.BYTE,8))).subtract(Data.valueOf(Type.CARD(65),1)));
        // Clears the target bytes. For example, with address 0x1002 and size 2, the mask 0xFFFF
        // moves left by 16 to 0xFFFF0000, is inverted and is AND-ed with the word.
        vars__.temp_dword.access().store(vars__.temp_dword.access().load().and(Data.cast(TypeDefs.DWORD,vars__.mask_dword.access().load().shiftLeft(Data.valueOf(TypeDefs.BYTE,8).multiply(Data.zeroExtend(TypeDefs.BYTE,address.access().bitField(2,0).load()))).bitField(63,0)).not()));
        // wdata is shifted by the same byte offset and OR-ed into the cleared bytes.
        vars__.temp_dword.access().store(vars__.temp_dword.access().load().or(vars__.wdata.access().load().shiftLeft(Data.valueOf(TypeDefs.BYTE,8).multiply(Data.zeroExtend(TypeDefs.BYTE,address.access().bitField(2,0).load())))));
        
        // The merged word is written back to the same word index it was read from.
        new MemStoreSingle(new Immediate(vars__.shifted_addr.access().bitField(60, 0)),size_op,acctype,new Immediate(Data.valueOf(TypeDefs.BIT,0)),new Immediate(vars__.temp_dword.access())).execute(pe__, vars__);
        Execution.trace("MemStore (atomic): address=0x%x (shifted_addr=0x%x), size=%d, written data=0x%x",
                   new Object[]{address.access().load().bigIntegerValue(false),vars__.shifted_addr.access().load().bigIntegerValue(false),size_op.access().load().bigIntegerValue() ,vars__.temp_dword.access().load().bigIntegerValue(false)});
      }

  }
  
  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
