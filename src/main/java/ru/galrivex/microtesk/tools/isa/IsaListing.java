/*
 * Loads a model by name and logs every operation in its metadata as a numbered list, followed by
 * the total. options is only checked for null. Debug logging is switched on as a side effect.
 */
package ru.galrivex.microtesk.tools.isa;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;

public class IsaListing {

  public static boolean createIsaList(final Options options, final String modelName) {
    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(modelName);

    Logger.setDebug(true);
    Logger.message("Starting the ISA listing tool.");

    Logger.message("Model name: %s", modelName);
    final Model model = ToolUtils.loadModel(modelName);

    final MetaModel metaModel = model.getMetaData();
    final Iterable<MetaOperation> operations = metaModel.getOperations();
    // Numbering starts at 1, so after the loop the counter is one past the number of operations.
    // The pre-decrement in the total corrects this, giving 0 for a model with no operations.
    int operationCount = 1;

    for (MetaOperation operation : operations) {
      Logger.message("%d. %s", operationCount, operation.getName());
      ++operationCount;
    }

    Logger.message("Total operations: %d", --operationCount);
    return true;
  }


}
