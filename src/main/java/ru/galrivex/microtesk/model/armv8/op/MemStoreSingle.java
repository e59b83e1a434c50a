/*
 * Models a memory store of one doubleword as a processing-element action. Info declares five typed
 * arguments and rebuilds an instance from a name-keyed map. The constructor keeps each operand as
 * a field and registers it under the same name. action records SIZE and ACCTYPE, clears the
 * address descriptor, then writes data into M at the given address.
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

public final class MemStoreSingle extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,"MemStoreSingle",MemStoreSingle.class, null);
      // These names must match both the keys create looks up and the names the constructor
      // registers, or argument lookup by name falls out of step.
      addArgument("address",Type.CARD(61));
      addArgument("size",TypeDefs.BYTE);
      addArgument("acctype",TypeDefs.AccType);
      addArgument("exclusive",TypeDefs.BIT);
      addArgument("data",TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Every argument is cast to Immediate, so a map entry of another primitive kind fails here
      // with a ClassCastException.
      final Immediate address =
          (Immediate) getArgument("address", args);
      final Immediate size =
          (Immediate) getArgument("size", args);
      final Immediate acctype =
          (Immediate) getArgument("acctype", args);
      final Immediate exclusive =
          (Immediate) getArgument("exclusive", args);
      final Immediate data =
          (Immediate) getArgument("data", args);

      return new MemStoreSingle(address, size, acctype, exclusive, data);
    }
  }

  /**
   * One shared descriptor per class; it builds instances through create.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate address; 
  public final Immediate size; 
  public final Immediate acctype; 
  public final Immediate exclusive; 
  public final Immediate data; 
  
  public MemStoreSingle
      (final Immediate address,
       final Immediate size,
       final Immediate acctype,
       final Immediate exclusive,
       final Immediate data)
  {
    // Marks the primitive INTERNAL.
    modifier = Primitive.Modifier.INTERNAL;  
    this.address = address; 
    this.size = size; 
    this.acctype = acctype; 
    this.exclusive = exclusive; 
    this.data = data; 
    addArgument("address",address);
    addArgument("size",size);
    addArgument("acctype",acctype);
    addArgument("exclusive",exclusive);
    addArgument("data",data);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

      // SIZE and ACCTYPE are written before the memory access, so they already hold this store's
      // values when M is written.
      pe__.SIZE.access().store(size.access().load());
      pe__.ACCTYPE.access().store(acctype.access().load());
      // Zeroing the descriptor just before the write means any nonzero value read back at the
      // following check was not left over from an earlier action.
      pe__.AddrDesc.access().store(Data.valueOf(TypeDefs.AddressDescriptor, 0));
      // The loaded address value indexes M, and the whole data value is stored at that location.
      pe__.M.access(address.access().load()).store(data.access().load());
      if(!(pe__.AddrDesc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 0)))) {
        // A fault is detected but no abort is performed here
      }

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
