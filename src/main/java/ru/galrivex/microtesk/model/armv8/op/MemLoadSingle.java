/*
 * Reads one memory word at a word index from the PE's memory M into the shared temporary
 * memLoadSingleValue. Before the read it records the request's size and access type in PE fields
 * and resets AddrDesc to 0. MemLoad and MemStore call it once or twice per access and read
 * memLoadSingleValue right after each call, so a second call overwrites the first result.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class MemLoadSingle extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() { 
      super(IsaPrimitiveKind.OP, "MemLoadSingle", MemLoadSingle.class, null);
      // The address is a 61-bit word index, not a byte address. The shown callers pass bits 60..0
      // of the byte address shifted right by 3.
      addArgument("address",  Type.CARD(61));
      addArgument("size",  TypeDefs.BYTE);
      addArgument("acctype",  TypeDefs.AccType);
      addArgument("exclusive",  TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate size = (Immediate) getArgument("size", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate exclusive = (Immediate) getArgument("exclusive", args);
      
      return new MemLoadSingle(address,size,acctype,exclusive);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate address;
  public final Immediate size;
  public final Immediate acctype;
  public final Immediate exclusive;
  
  /**
   * Marks the operation as internal and registers the four arguments under the names that Info
   * declares.
   */
  public MemLoadSingle(Immediate address,Immediate size,Immediate acctype,Immediate exclusive) {
    modifier = Primitive.Modifier.INTERNAL;
    this.address = address;
    this.size = size;
    this.acctype = acctype;
    this.exclusive = exclusive;
    
    addArgument("address",address);
    addArgument("size",size);
    addArgument("acctype",acctype);
    addArgument("exclusive",exclusive);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    
    // SIZE and ACCTYPE are written before the read, so after the call they hold this request's
    // values.
    pe__.SIZE.access().store(size.access().load());
    pe__.ACCTYPE.access().store(acctype.access().load());

    //здесь надо сделать трансляцию,
    pe__.AddrDesc.access().store(Data.valueOf(TypeDefs.AddressDescriptor,0));
    // M is indexed directly by the word index. The loaded word goes to memLoadSingleValue, where
    // callers read it as soon as execute returns.
    vars__.memLoadSingleValue.access().store(pe__.M.access(address.access().load()).load());
    if (!pe__.AddrDesc.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,0)))
    {
      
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
